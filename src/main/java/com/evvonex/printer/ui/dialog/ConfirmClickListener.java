/*
 * Forwards a confirm-button click to the builder's confirm listener, reporting BUTTON_POSITIVE and
 * the built dialog; it does not dismiss the dialog itself.
 */
package com.evvonex.printer.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener{

    final CustomAlertBuilder builder;
    final CustomAlertDialog dialog;

    ConfirmClickListener(CustomAlertBuilder builder,CustomAlertDialog dialog){
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
