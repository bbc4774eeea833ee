/*
 * Deletes the model temp directory under external storage on a worker thread. It then zeroes
 * modelSize without measuring it again and posts message 1002 to report completion.
 */
package com.evvonex.printer.ui;

import android.os.Environment;

import com.evvonex.printer.util.FileUtils;

class MineClearModelCacheThread extends Thread {
	final MineActivity activity;

	MineClearModelCacheThread(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FileUtils.deleteFiles(Environment.getExternalStorageDirectory() + "/mohou/model/.tmp/");
		activity.modelSize = 0;

		activity.dismissProgress();
		activity.handler.sendEmptyMessage(1002);
	}
}
