/*
 * Cancel button of the print confirmation: it only dismisses the dialog, so no request is sent and
 * selectedIndex stays as the tap set it.
 */
package com.evvonex.printer.boxprint;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final CloudFileFragment fragment;

    DialogDismissListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
