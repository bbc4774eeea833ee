/*
 * Dismisses the prompt and clears owner.promptDialog, so the fragment drops its reference to the
 * closed dialog. No command is sent.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

class ClearConnectionListener implements DialogInterface.OnClickListener {
    final BoxPrintFragment owner;

    ClearConnectionListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.promptDialog = null;
    }
}
