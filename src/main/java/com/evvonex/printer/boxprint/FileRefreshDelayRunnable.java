package com.evvonex.printer.boxprint;

class FileRefreshDelayRunnable implements Runnable {
	final FileRefreshListenerImpl owner;

	FileRefreshDelayRunnable(FileRefreshListenerImpl owner) {
		this.owner = owner;
	}

	public void run() {
		if (!owner.owner.loading) {
			owner.owner.scanFiles();
		}
	}
}
