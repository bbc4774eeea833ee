/*
 * Dialog button handler whose only effect is to close the dialog it was pressed in; no request or
 * state change follows.
 */
package com.evvonex.printer.ui.model;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ModelViewActivity activity;

    DismissDialogListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
