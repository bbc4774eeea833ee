/*
 * Restarts category paging from the beginning when the refresh callback fires, then reloads the
 * model list.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.ui.widget.ActivityRefreshCallback;

class CategoryRefreshListener implements ActivityRefreshCallback {
	final CategoryActivity activity;

	CategoryRefreshListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		// Page and end flag are reset before the reload and loadModels run, so loading starts
		// again at page 1 with the end-of-list flag cleared.
		activity.page = 1;
		activity.reachedEnd = false;
		activity.adapter.reload(true, true);
		activity.loadModels();
	}
}
