/*
 * Maps Message.what to a request on the result fragment: 1 re-runs the box Wi-Fi list check and 2
 * fetches the printer configuration. Other values are ignored.
 */
package com.evvonex.printer.boxprint;

import android.os.Handler;
import android.os.Message;

class ProgressMessageHandler extends Handler {
    
    final ConnResultFragment fragment;

    ProgressMessageHandler(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.checkBoxWifi();
                break;
            case 2:
                fragment.fetchPrinterConfig();
                break;
        }
    }
}
