/*
 * Runs the delayed part of a local pull-to-refresh, starting a new directory scan only when the
 * loading flag shows none is running.
 */
package com.evvonex.printer.boxprint;

class FileRefreshDelayRunnable implements Runnable {
	final FileSwipeRefreshListener owner;

	FileRefreshDelayRunnable(FileSwipeRefreshListener owner) {
		this.owner = owner;
	}

	public void run() {
		if (!owner.owner.loading) {
			owner.owner.scanFiles();
		}
	}
}
