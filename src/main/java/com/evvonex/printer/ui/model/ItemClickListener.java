/*
 * Handles a pick in the SelectDialog list, which both option rows and the box chooser use. A
 * tagged list means OptionClickListener opened the dialog after setting owner.currentInfo and
 * owner.valueView. An untagged list means a box pick. In both cases the result is shown in
 * owner.valueView.
 */
package com.evvonex.printer.ui.model;

import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.ToastUtils;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final PrintSettingFragment owner;

    ItemClickListener(PrintSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getTag() != null) {
            PrintData.getInstance().setChangeProfile(true);
            // The position indexes currentInfo.values, the same list the dialog was filled from.
            // The profile is marked changed first. updateLayerThickness then recomputes the
            // solid-layer item, but only when the key is layer_height.
            owner.currentInfo.value = owner.currentInfo.values.get(position);
            owner.updateLayerThickness(owner.currentInfo);
            String value = owner.currentInfo.value;
            if (owner.currentInfo.unit != null) {
                // For example, value "0.2" with unit "mm" shows as "0.2mm".
                owner.valueView.setText(value + owner.currentInfo.unit);
            } else {
                owner.valueView.setText(value);
            }
        } else {
            BoxSummary summary = BoxManager.getInstance().getBoxSummary(position);
            // An offline box is refused with a toast, and both selectedBox and the label stay as
            // they were.
            if (summary.on_line) {
                owner.selectedBox = summary;
                owner.valueView.setText(owner.selectedBox.name);
            } else {
                ToastUtils.showToast(R.string.err_offline_choose);
            }
        }
    }
}
