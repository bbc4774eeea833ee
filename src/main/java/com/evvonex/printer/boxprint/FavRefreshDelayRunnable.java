/*
 * Posted by FavRefreshListener one second after a pull-to-refresh; when run it reloads the
 * favorites from the server.
 */
package com.evvonex.printer.boxprint;

class FavRefreshDelayRunnable implements Runnable {
	final FavRefreshListener owner;

	FavRefreshDelayRunnable(FavRefreshListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.owner.loadFavorites();
	}
}
