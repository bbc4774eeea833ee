/*
 * Confirm button of the unbind dialog: closes the dialog, then has the activity unbind the box id
 * captured when the dialog was built.
 */
package com.evvonex.printer.ui;

import android.content.DialogInterface;

class CloudBoxUnbindConfirmListener implements DialogInterface.OnClickListener {
    final CloudBoxActivity activity;
    final String boxid;

    CloudBoxUnbindConfirmListener(CloudBoxActivity activity, String boxid) {
        this.activity = activity;
        this.boxid = boxid;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.unbindDevice(boxid);
    }
}
