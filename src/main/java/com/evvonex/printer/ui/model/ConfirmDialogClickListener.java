/*
 * Confirm button of the print dialog. It closes the dialog, and only when the box check passes
 * does it show loading and start printing.
 */
package com.evvonex.printer.ui.model;

import android.content.DialogInterface;

import java.util.Map;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final ModelViewActivity activity;
    final Map params;

    ConfirmDialogClickListener(ModelViewActivity modelViewActivity, Map params) {
        this.activity = modelViewActivity;
        this.params = params;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.checkBoxError()) {
            activity.showLoading();
            // Non-null params are sent with sendPrintRequest, and a null map falls back to
            // sendPrintData.
            if (params != null) {
                activity.sendPrintRequest(params);
            } else {
                activity.sendPrintData();
            }
        }
    }
}
