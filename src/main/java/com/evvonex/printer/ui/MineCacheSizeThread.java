/*
 * Measures cache sizes on a worker thread: the general cache through CacheUtils and the model temp
 * directory on external storage. Both results are stored on the activity.
 */
package com.evvonex.printer.ui;

import android.os.Environment;

import com.evvonex.printer.util.CacheUtils;

import java.io.File;

class MineCacheSizeThread extends Thread {
	final MineActivity activity;

	MineCacheSizeThread(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cacheSize = CacheUtils.getCacheSize(activity.activity);
		File modelTmpFile = new File(Environment.getExternalStorageDirectory(), "/mohou/model/.tmp/");
		activity.modelSize = CacheUtils.getDirSize(modelTmpFile);
		// Message 1000 passes control to the activity's handler, which updates the UI on its own
		// looper.
		activity.handler.sendEmptyMessage(1000);
	}
}
