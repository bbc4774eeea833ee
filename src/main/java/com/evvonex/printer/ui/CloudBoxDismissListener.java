/*
 * Dialog button handler that closes the dialog it belongs to and takes no further action for any
 * button.
 */
package com.evvonex.printer.ui;

import android.content.DialogInterface;

class CloudBoxDismissListener implements DialogInterface.OnClickListener {
    final CloudBoxActivity activity;

    CloudBoxDismissListener(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
