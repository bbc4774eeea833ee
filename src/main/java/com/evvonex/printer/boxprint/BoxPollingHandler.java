/*
 * Drives BoxPrintFragment's periodic polling on the handler's thread. Each refresh message
 * requests status unless a request is in flight, then posts itself again. Each cloud refresh
 * message fetches a monitor picture, over Wi-Fi or the cloud, then posts itself again after
 * longRefreshDelay. Both loops continue only while these messages keep being posted.
 */
package com.evvonex.printer.boxprint;

import android.os.Handler;
import android.os.Message;

import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.data.manager.BoxManager;

class BoxPollingHandler extends Handler {
    final BoxPrintFragment owner;

    BoxPollingHandler(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BoxPrintFragment.refreshMessage:
                if (!owner.statusRequesting) owner.requestStatus(false);

                // The next delay is retryDelay for a cut printer with progress of at least 1.
                // Otherwise it is statusRefreshDelay while fewer than 20 replies have arrived, and
                // shortRefreshDelay from 20 on.
                if (owner.boxBean != null && owner.boxBean.printer_state == BoxBean.PRINTER_STATE_CUT
                        && owner.boxBean.print_progress >= 1) {
                    owner.messageHandler.sendEmptyMessageDelayed(BoxPrintFragment.refreshMessage, BoxPrintFragment.retryDelay);
                } else if (BoxPrintFragment.statusReplyCount < 20) {
                    owner.messageHandler.sendEmptyMessageDelayed(BoxPrintFragment.refreshMessage, BoxPrintFragment.statusRefreshDelay);
                } else {
                    owner.messageHandler.sendEmptyMessageDelayed(BoxPrintFragment.refreshMessage, BoxPrintFragment.shortRefreshDelay);
                }

                break;
            case BoxPrintFragment.cloudRefreshMessage:
                //Req monitor pic every minute
                if (BoxManager.getInstance().getCurBox().bWifi) owner.requestMonitorPic();
                else owner.requestCloudMonitorPic();

                sendEmptyMessageDelayed(BoxPrintFragment.cloudRefreshMessage, BoxPrintFragment.longRefreshDelay);
                break;
        }
    }
}
