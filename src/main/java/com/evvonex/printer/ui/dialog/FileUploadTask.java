package com.evvonex.printer.ui.dialog;

import android.os.Looper;

import java.io.File;

class FileUploadTask implements Runnable {

	private File file;
	final UploadManager manager;
	
	public FileUploadTask(UploadManager manager, File file) {
		this.manager = manager;
		this.file = file;
	}

	@Override
	public void run() {
		// Gives this worker thread a Looper before uploading. The looper is quit after the upload,
		// so loop() returns and the thread ends.
		Looper.prepare();
		new FileUploader(manager).uploadFile(file);
		Looper.myLooper().quit();
		Looper.loop();
	}

}
