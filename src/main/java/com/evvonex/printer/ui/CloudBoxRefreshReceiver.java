/*
 * On each broadcast it is registered for, stops the refresh spinner and redraws the box list from
 * the adapter's current data.
 */
package com.evvonex.printer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloudBoxRefreshReceiver extends BroadcastReceiver {
    final CloudBoxActivity activity;

    CloudBoxRefreshReceiver(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshLayout.setRefreshing(false);
        activity.adapter.notifyDataSetChanged();
    }
}
