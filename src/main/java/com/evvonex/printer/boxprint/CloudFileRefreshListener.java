/*
 * Reacts to a pull-to-refresh on the cloud file list by posting the reload one second later, and
 * leaves fileList as it is until the reply arrives.
 */
package com.evvonex.printer.boxprint;

import android.support.v4.widget.SwipeRefreshLayout;

class CloudFileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CloudFileFragment fragment;

    CloudFileRefreshListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshLayout.postDelayed(new CloudFileRefreshDelayRunnable(this), 1000);
    }
}
