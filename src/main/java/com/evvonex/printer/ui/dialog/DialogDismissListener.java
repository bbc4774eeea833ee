/*
 * Dismiss listener that ModelDownloader registers on its progress dialog, holding the downloader
 * that created it.
 */
package com.evvonex.printer.ui.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener{

    final ModelDownloader downloader;

    DialogDismissListener(ModelDownloader downloader){
        this.downloader = downloader;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
