/*
 * Opens a SelectDialog for one pick-from-list setting. Before the dialog shows, it records the
 * setting in owner.currentInfo and the tapped label in owner.valueView, which ItemClickListener
 * reads when an item is chosen. Tagging the list with the setting's key sends the pick down
 * ItemClickListener's option branch.
 */
package com.evvonex.printer.ui.model;

import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.ui.dialog.SelectDialog;

class OptionClickListener implements View.OnClickListener {

    final PrintSettingFragment owner;

    final PrintData.PrintInfo info;

    OptionClickListener(PrintSettingFragment owner, PrintData.PrintInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // If the view is not a TextView, valueView keeps the label it held before.
        // createSelectItemView attaches this listener to the value TextView.
        if (view instanceof TextView) {
            owner.valueView = (TextView) view;
        }
        owner.currentInfo = info;
        SelectDialog dialog = new SelectDialog(owner.context);
        dialog.setTitleText(info.name);
        dialog.setListTag(info.key);
        dialog.setItems(info.values);
        dialog.setItemClickListener(owner.itemClickListener);
        dialog.show();
    }
}
