package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

/**
 * Only closes the dialog and sends no command.
 */
class NoopDialogListener implements DialogInterface.OnClickListener {
    final BoxPrintFragment owner;

    NoopDialogListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
