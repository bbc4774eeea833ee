/*
 * Posted by refreshFileList 100 ms after it clears the list; unlike the swipe path, it turns the
 * spinner on itself and then requests the files.
 */
package com.evvonex.printer.boxprint;

class CloudFileRefreshRunnable implements Runnable {
    final CloudFileFragment fragment;

    CloudFileRefreshRunnable(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.loadCloudFiles();
    }
}
