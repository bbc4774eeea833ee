/*
 * Turns the delayed messages posted by scheduleRetry and WifiConfigErrorListener back into
 * fragment calls on the handler's thread. Message codes other than 1 and 2 are ignored.
 */
package com.evvonex.printer.boxprint;

import android.os.Handler;
import android.os.Message;

class NetworkFragmentHandler extends Handler {
    private final ConnectBoxNetworkFragment owner;

    NetworkFragmentHandler(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    // 1: query the box's wifi state again, 2: query whether the box is online again
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                this.owner.queryWifiState();
                break;
            case 2:
                this.owner.queryBoxOnline();
                break;
            default:
                break;
        }
    }
}
