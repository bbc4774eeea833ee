/*
 * Dialog button handler for the user center that closes the dialog and takes no further action.
 */
package com.evvonex.printer.ui;

import android.content.DialogInterface;

class UserCenterDismissListener implements DialogInterface.OnClickListener {
    final UserCenterActivity activity;

    UserCenterDismissListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
