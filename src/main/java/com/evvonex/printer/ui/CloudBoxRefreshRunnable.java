package com.evvonex.printer.ui;

import com.evvonex.printer.data.manager.BoxManager;

/**
 * Starts fetching the boxes. After three seconds it stops the spinner if no result has stopped it
 * first.
 */
class CloudBoxRefreshRunnable implements Runnable {
    final CloudBoxRefreshListener outer;

    CloudBoxRefreshRunnable(CloudBoxRefreshListener outerTemp) {
        this.outer = outerTemp;
    }

    @Override
    public void run() {
        BoxManager.getInstance().startGetCloudBox();
        outer.activity.refreshLayout.postDelayed(new CloudBoxStopRefreshRunnable(this), 3000);
    }
}
