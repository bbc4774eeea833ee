/*
 * Closes the print dialog's popup on any click; PrintDialog attaches it to the full-screen root
 * view.
 */
package com.evvonex.printer.ui.model;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PrintDialog dialog;

    DialogDismissListener(PrintDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.popupWindow.dismiss();
    }
}
