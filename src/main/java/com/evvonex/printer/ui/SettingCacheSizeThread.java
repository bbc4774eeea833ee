/*
 * Measures cache sizes on a worker thread for the settings screen: the general cache through
 * CacheUtils and the model temp directory on external storage, both stored on the activity.
 */
package com.evvonex.printer.ui;

import android.os.Environment;

import com.evvonex.printer.util.CacheUtils;

import java.io.File;

class SettingCacheSizeThread extends Thread {
	final SettingActivity activity;

	SettingCacheSizeThread(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cacheSize = CacheUtils.getCacheSize(activity.activity);
		File modelTmpFile = new File(Environment.getExternalStorageDirectory(), "/mohou/model/.tmp/");
		activity.modelSize = CacheUtils.getDirSize(modelTmpFile);
		// Message 1000 hands the stored sizes to the activity's handler, which updates the views
		// on its looper.
		activity.handler.sendEmptyMessage(1000);
	}
}
