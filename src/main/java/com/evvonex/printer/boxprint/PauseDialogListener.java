/*
 * Dialog button handler that dismisses the dialog and then sends the "pause" command through
 * BoxPrintFragment.sendBoxCommand.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

class PauseDialogListener implements DialogInterface.OnClickListener {
    final BoxPrintFragment owner;

    PauseDialogListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.sendBoxCommand("pause");
    }
}
