/*
 * Dismisses its SelectDialog on any click of the view it is attached to.
 */
package com.evvonex.printer.ui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final SelectDialog dialog;

    DismissClickListener(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
