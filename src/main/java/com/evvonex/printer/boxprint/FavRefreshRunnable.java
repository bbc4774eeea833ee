/*
 * Shows the refresh spinner and starts a server load of favorites; refreshList posts it 100 ms
 * after filling the list from the store.
 */
package com.evvonex.printer.boxprint;

class FavRefreshRunnable implements Runnable {
	final FavoriteFragment owner;

	FavRefreshRunnable(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void run() {
		owner.refreshLayout.setRefreshing(true);
		owner.loadFavorites();
	}
}
