/*
 * Button handler that just dismisses the dialog; no command is sent and no fragment field changes.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final BoxPrintFragment owner;

    ConfirmDialogListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
