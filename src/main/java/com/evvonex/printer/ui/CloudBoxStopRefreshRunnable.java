/*
 * Timeout that turns off the refresh spinner if it is still spinning; if the receiver has already
 * stopped it, this does nothing.
 */
package com.evvonex.printer.ui;

class CloudBoxStopRefreshRunnable implements Runnable {
    final CloudBoxRefreshRunnable refreshRunnable;

    CloudBoxStopRefreshRunnable(CloudBoxRefreshRunnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    @Override
    public void run() {
        if (refreshRunnable.listener.activity.refreshLayout.isRefreshing()) {
            refreshRunnable.listener.activity.refreshLayout.setRefreshing(false);
        }
    }
}
