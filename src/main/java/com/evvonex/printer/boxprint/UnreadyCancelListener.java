/*
 * Dialog button handler whose only effect is to dismiss the dialog it was clicked in; the owner
 * fragment is not touched.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

/**
 * Only closes the dialog and sends no command.
 */
class UnreadyCancelListener implements DialogInterface.OnClickListener {
    final BoxPrintFragment owner;

    UnreadyCancelListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
