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
            case 1: {
                final String ip = (String)message.obj;
                app.fetchBoxState(ip);
                break;
            }
            case 2: {
                app.checkReceiveTimeouts();
                sendEmptyMessageDelayed(2, 10000);
                break;
            }
        }
    }
}
