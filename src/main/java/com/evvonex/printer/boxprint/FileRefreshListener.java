/*
 * Action of the empty-list prompt on the local-files screen: shows the spinner and starts a scan
 * unless one is already running.
 */
package com.evvonex.printer.boxprint;

import com.evvonex.printer.ui.widget.ActivityRefreshCallback;

class FileRefreshListener implements ActivityRefreshCallback {
	final ModelFileFragment owner;

	FileRefreshListener(ModelFileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void refresh() {
		owner.refreshLayout.setRefreshing(true);
		if (!owner.loading) {
			owner.scanFiles();
		}
	}
}
