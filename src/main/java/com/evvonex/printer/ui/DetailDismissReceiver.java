package com.evvonex.printer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Any received broadcast dismisses the dialog. boxPicker is null until the box picker has been
 * shown.
 */
class DetailDismissReceiver extends BroadcastReceiver {
    final DetailActivity activity;

    DetailDismissReceiver(DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.activity.boxPicker != null) {
            this.activity.boxPicker.dismiss();
        }
    }
}
