/*
 * Leaves the splash for MainActivity, passing the push and update flags and, when the splash was
 * launched with a data URI, that URI's path as filepath.
 */
package com.evvonex.printer.ui;

import android.content.Intent;

class SplashNavigationRunnable implements Runnable {
	final SplashActivity activity;

	SplashNavigationRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is reused and the
		// activities above it are removed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("xgnotify", activity.hasPushMessage);
		intent.putExtra("newversion", activity.hasUpdate);
		if (activity.getIntent().getData() != null) {
			intent.putExtra("filepath", activity.getIntent().getData().getPath());
		}
		activity.startActivity(intent);
		// Finishing the splash removes it from the back stack, so back from the main screen does
		// not return to it.
		activity.finish();
	}
}
