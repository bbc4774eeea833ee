/*
 * Clears the app's file cache and both image-library disk caches on a worker thread. It then
 * zeroes cacheSize and posts message 1001.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.util.FileUtils;

class SettingClearCacheThread extends Thread {
	final SettingActivity activity;

	SettingClearCacheThread(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FileUtils.deleteFiles(activity.activity);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
		new com.loopj.android.image.WebImageCache(activity.activity).clear();
		// Zeroed rather than measured again, so the refreshed view shows an empty cache.
		activity.cacheSize = 0;

		activity.dismissProgress();
		activity.handler.sendEmptyMessage(1001);
	}
}
