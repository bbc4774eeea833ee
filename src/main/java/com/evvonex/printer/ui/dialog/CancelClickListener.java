/*
 * Forwards a cancel-button click to the builder's cancel listener as BUTTON_NEGATIVE on the built
 * dialog. The listener is read at click time, and dismissing is left to it.
 */
package com.evvonex.printer.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

class CancelClickListener implements View.OnClickListener{

    final CustomAlertBuilder builder;
    final CustomAlertDialog dialog;

    CancelClickListener(CustomAlertBuilder builder,CustomAlertDialog dialog){
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
