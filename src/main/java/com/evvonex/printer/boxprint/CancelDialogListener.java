/*
 * Dialog button handler that dismisses the dialog and then sends the "cancel" command through
 * BoxPrintFragment.sendBoxCommand.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final BoxPrintFragment owner;

    CancelDialogListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.sendBoxCommand("cancel");
    }
}
