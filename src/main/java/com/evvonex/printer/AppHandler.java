/*
 * Runs App's two queued tasks on the handler's looper. A fetch message carries the IP in obj. A
 * check message runs the timeout sweep and then posts itself again 10 s later, which makes it a
 * repeating loop.
 */
package com.evvonex.printer;

import android.os.Handler;
import android.os.Message;

class AppHandler extends Handler {
    final App app;

    AppHandler(App app) {
        this.app = app;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case App.MSG_FETCH_STATE: {
                final String ip = (String)message.obj;
                app.fetchBoxState(ip);
                break;
            }
            case App.MSG_CHECK_RECEIVE: {
                app.checkReceiveTimeouts();
                sendEmptyMessageDelayed(App.MSG_CHECK_RECEIVE, 10000);
                break;
            }
        }
    }
}
