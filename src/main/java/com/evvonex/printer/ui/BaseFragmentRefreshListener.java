/*
 * Adapts the widget's refresh callback to the activity, so a refresh request re-runs the
 * activity's onRetry path.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.ui.widget.ActivityRefreshCallback;

class BaseFragmentRefreshListener implements ActivityRefreshCallback {
	final BaseFragmentActivity activity;

	BaseFragmentRefreshListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		activity.onRetry();
	}
}
