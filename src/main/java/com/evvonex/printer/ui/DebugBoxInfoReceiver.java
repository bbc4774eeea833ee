/*
 * Listens for box_info broadcasts and passes the BoxBean carried under the boxinfo extra to the
 * debug screen, which shows its temperatures.
 */
package com.evvonex.printer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvonex.printer.bean.BoxBean;

class DebugBoxInfoReceiver extends BroadcastReceiver {
    final DebugPrinterActivity activity;

    DebugBoxInfoReceiver(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("box_info")) {
            // The extra is cast to BoxBean, so the sender must put a BoxBean under boxinfo.
            BoxBean boxInfo = (BoxBean) intent.getSerializableExtra("boxinfo");
            this.activity.showTemperature(boxInfo);
        }
    }
}
