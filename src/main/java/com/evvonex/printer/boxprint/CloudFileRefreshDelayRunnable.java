/*
 * Posted one second after a swipe; it only reloads the cloud file list, since the swipe gesture
 * has already shown the spinner.
 */
package com.evvonex.printer.boxprint;

class CloudFileRefreshDelayRunnable implements Runnable {
    final CloudFileRefreshListener refreshListener;

    CloudFileRefreshDelayRunnable(CloudFileRefreshListener cloudFileRefreshListener) {
        refreshListener = cloudFileRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.loadCloudFiles();
    }
}
