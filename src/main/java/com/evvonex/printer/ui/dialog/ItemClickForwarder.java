/*
 * Passes a list item click to the SelectDialog's current listener, if one is set, then dismisses
 * the dialog, so any choice closes it.
 */
package com.evvonex.printer.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {

    final SelectDialog dialog;

    ItemClickForwarder(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.itemClickListener != null) {
            dialog.itemClickListener.onItemClick(parent, view, position, id);
        }
        dialog.dismiss();
    }
}
