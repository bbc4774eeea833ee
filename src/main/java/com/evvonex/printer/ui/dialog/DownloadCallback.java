/*
 * Receives the outcome of a ModelDownloader download: success or failure.
 */
package com.evvonex.printer.ui.dialog;

public interface DownloadCallback {
	
	public void onSuccess();
	
	public void onFailure();

}
