/*
 * Background scan of a fixed folder under external storage for ctm files. It clears scannedItems,
 * fills it through scanDirectory when the folder exists, clears loading, then sends message 0 so
 * FileHandler updates the list on its own thread.
 */
package com.evvonex.printer.boxprint;

import android.os.Environment;

import java.io.File;

class FileScanThread extends Thread {
	final ModelFileFragment owner;

	FileScanThread(ModelFileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		File dir = new File(Environment.getExternalStorageDirectory(), "tencent/QQfile_recv/");
		owner.scannedItems.clear();
		if (dir.exists()) {
			owner.scanDirectory(dir);
		}
		owner.loading = false;
		// 发送消息，通知界面刷新
		owner.handler.sendEmptyMessage(0);
	}
}
