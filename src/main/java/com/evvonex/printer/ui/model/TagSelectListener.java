/*
 * Copies a tag choice into its print item: when the selection changes, the first selected position
 * picks the option string that becomes the item's value.
 */
package com.evvonex.printer.ui.model;

import com.evvonex.printer.ui.model.PrintData.PrintInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Iterator;
import java.util.Set;

class TagSelectListener implements TagFlowLayout.OnSelectListener {
    final PrintDialog dialog;
    final PrintInfo info;

    TagSelectListener(PrintDialog dialog, PrintInfo info) {
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        Iterator<Integer> iterator = selectPosSet.iterator();
        // An empty set, as after deselecting, keeps the previous value.
        if (iterator.hasNext()) {
            int pos = iterator.next();
            // For example, values ["0.1","0.2"] with position 1 store "0.2".
            info.value = info.values.get(pos);
        }
    }
}
