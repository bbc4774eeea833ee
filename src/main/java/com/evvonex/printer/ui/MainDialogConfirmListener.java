package com.evvonex.printer.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK on the new-version prompt: closes it and opens the app's page in the app store, where the
 * new version is installed. A phone with no store app only prints the failure.
 */
class MainDialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogConfirmListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the intent is started, so it closes even when the start
        // fails.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            // startActivity throws ActivityNotFoundException when nothing handles the market
            // scheme; catching it keeps the tap from crashing the app.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
