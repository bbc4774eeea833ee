/*
 * Pull-to-refresh handler for the favorites list: rather than loading at once, it posts
 * FavRefreshDelayRunnable on the refresh layout with a 1000 ms delay.
 */
package com.evvonex.printer.boxprint;

import android.support.v4.widget.SwipeRefreshLayout;

class FavRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final FavoriteFragment owner;

	FavRefreshListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void onRefresh() {
		owner.refreshLayout.postDelayed(new FavRefreshDelayRunnable(this), 1000);
	}
}
