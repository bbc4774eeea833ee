/*
 * Worker body: it prints the URL, then has a new FileDownloader for the owner fetch url into
 * fileName, passing the owner's handler so results can be posted there.
 */
package com.evvonex.printer.ui.dialog;

import android.os.Looper;

/**
 * Runs one download on its own worker thread, sending results through the owner's handler.
 */
class DownloadTask implements Runnable {

	/**
	 * url and fileName are fixed at construction, so one task serves one file.
	 */
	private String url;
	private String fileName;
	final ModelDownloader owner;

	public DownloadTask(ModelDownloader owner, String url, String fileName) {
		this.owner = owner;
		this.url = url;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		// Gives this worker thread a Looper before downloading. The looper is quit after the
		// download, so loop() returns and the thread ends.
		Looper.prepare();
		System.out.println("file url = " + url);
		// The download runs synchronously on this thread; the looper calls after it run only once
		// it returns.
		new FileDownloader(owner).downloadFile(url, fileName, owner.handler);
		Looper.myLooper().quit();
		Looper.loop();
	}

}
