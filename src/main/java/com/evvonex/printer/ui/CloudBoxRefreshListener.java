/*
 * Answers a pull-to-refresh gesture by posting CloudBoxRefreshRunnable to run one second later on
 * the refresh layout.
 */
package com.evvonex.printer.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class CloudBoxRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CloudBoxActivity activity;

    CloudBoxRefreshListener(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.postDelayed(new CloudBoxRefreshRunnable(this), 1000);
    }
}
