/*
 * Confirms the connection prompt. It dismisses the dialog, clears promptDialog and sends the
 * "connection" command. It then resets statusReplyCount to 0, which returns BoxPollingHandler to
 * statusRefreshDelay until 20 more replies arrive.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

class ConnectionDialogListener implements DialogInterface.OnClickListener {
    final BoxPrintFragment owner;

    ConnectionDialogListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.promptDialog = null;
        owner.sendBoxCommand("connection");
        BoxPrintFragment.statusReplyCount = 0;
    }
}
