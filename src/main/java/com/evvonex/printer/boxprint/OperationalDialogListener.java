/*
 * Dialog button handler that dismisses the dialog and sends the "operational" command. Unlike the
 * connection handler, it leaves promptDialog and statusReplyCount as they are.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

class OperationalDialogListener implements DialogInterface.OnClickListener {
    final BoxPrintFragment owner;

    OperationalDialogListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.sendBoxCommand("operational");
    }
}
