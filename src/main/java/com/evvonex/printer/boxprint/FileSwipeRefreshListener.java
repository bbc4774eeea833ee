/*
 * A swipe-to-refresh waits one second on the refresh layout's queue, then runs
 * FileRefreshDelayRunnable with this listener.
 */
package com.evvonex.printer.boxprint;

import android.support.v4.widget.SwipeRefreshLayout;

class FileSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final ModelFileFragment owner;

	FileSwipeRefreshListener(ModelFileFragment owner) {
		this.owner = owner;
	}

	public void onRefresh() {
		owner.refreshLayout.postDelayed(new FileRefreshDelayRunnable(this), 1000);
	}
}
