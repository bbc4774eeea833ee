/*
 * Opens a SelectDialog with a list entry's name, key and values. Before that it records the tapped
 * view and the entry on the fragment, so the shared OptionItemClickListener knows where to write
 * the choice.
 */
package com.evvonex.printer.boxprint;

import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.ui.connectbox.bean.PrinterSettingInfo;
import com.evvonex.printer.ui.dialog.SelectDialog;

class SelectItemClickListener implements View.OnClickListener {
    final ConnAdvancedFragment fragment;

    final PrinterSettingInfo info;

    SelectItemClickListener(ConnAdvancedFragment fragment, PrinterSettingInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // A view that is not a TextView leaves the previous valueView in place.
        if (view instanceof TextView) {
            fragment.valueView = (TextView) view;
        }
        fragment.currentInfo = this.info;

        SelectDialog dialog = new SelectDialog(fragment.context);
        dialog.setTitleText(this.info.name);
        dialog.setListTag(this.info.key);
        dialog.setItems(this.info.values);
        dialog.setItemClickListener(fragment.itemClickListener);
        dialog.show();
    }
}
