/*
 * Asks BoxManager to fetch the cloud box list, then schedules the refresh spinner to stop three
 * seconds later.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.data.manager.BoxManager;

class CloudBoxRefreshRunnable implements Runnable {
    final CloudBoxRefreshListener listener;

    CloudBoxRefreshRunnable(CloudBoxRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BoxManager.getInstance().startGetCloudBox();
        listener.activity.refreshLayout.postDelayed(new CloudBoxStopRefreshRunnable(this), 3000);
    }
}
