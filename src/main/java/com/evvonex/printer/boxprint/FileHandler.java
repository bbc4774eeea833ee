/*
 * Handler created with the fragment: any message, sent by FileScanThread when a scan ends, makes
 * the fragment copy the scan results into the visible list.
 */
package com.evvonex.printer.boxprint;

import android.os.Handler;
import android.os.Message;

class FileHandler extends Handler {
	final ModelFileFragment owner;

	FileHandler(ModelFileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.updateList();// 更新列表
	}
}
