/*
 * Routes the print dialog's button clicks. The print button sends a parameter map or null to the
 * dialog's callback and closes the popup. The title switches between the two pager pages, and the
 * more-settings button opens PrintSettingActivity.
 */
package com.evvonex.printer.ui.model;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;

class DialogClickListener implements View.OnClickListener {
    final PrintDialog dialog;

    DialogClickListener(PrintDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_print:
                // Page 0 holds the radio groups that buildParams reads. From page 1 the callback
                // gets null, because that page writes its edits straight into the PrintData items.
                if (dialog.viewPager.getCurrentItem() == 0) {
                    dialog.listener.onParamsSelected(dialog.buildParams());
                } else {
                    dialog.listener.onParamsSelected(null);
                }
                dialog.popupWindow.dismiss();
                break;
            case R.id.tv_print_title:
                // The label is set to name the other page, e.g. switching to page 1 sets the fast
                // title.
                if (dialog.viewPager.getCurrentItem() == 0) {
                    ((TextView) v).setText(R.string.print_params_title_fast);
                    dialog.viewPager.setCurrentItem(1);
                } else {
                    ((TextView) v).setText(R.string.print_params_title_advanced);
                    dialog.viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_print_more_setting:
                Intent intent = new Intent(dialog.context, PrintSettingActivity.class);
                ((Activity) dialog.context).startActivityForResult(intent, 0);
                dialog.popupWindow.dismiss();
                break;
        }
    }
}
