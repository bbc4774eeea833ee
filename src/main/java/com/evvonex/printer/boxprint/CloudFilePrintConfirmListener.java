/*
 * Confirm button of the print dialog: it closes the dialog, shows the loading indicator, then
 * sends the start-print request, whose response or error listener hides that indicator again.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

class CloudFilePrintConfirmListener implements DialogInterface.OnClickListener {
    final CloudFileFragment fragment;

    CloudFilePrintConfirmListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.showLoading();
        fragment.sendStartPrintCommand();
    }
}
