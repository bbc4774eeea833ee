package com.evvonex.printer.ui;

/**
 * Fallback stop for the refresh spinner.
 */
class CloudBoxStopRefreshRunnable implements Runnable {
    final CloudBoxRefreshRunnable outer;

    CloudBoxStopRefreshRunnable(CloudBoxRefreshRunnable outerTemp) {
        this.outer = outerTemp;
    }

    @Override
    public void run() {
        // The receiver may already have stopped it, so it is checked first.
        if (outer.outer.activity.refreshLayout.isRefreshing()) {
            outer.outer.activity.refreshLayout.setRefreshing(false);
        }
    }
}
