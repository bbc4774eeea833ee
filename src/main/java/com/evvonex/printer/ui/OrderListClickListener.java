/*
 * Handles clicks on the order list screen. Only the title back button is acted on and closes the
 * screen; any other id is ignored.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class OrderListClickListener implements View.OnClickListener {
	final OrderListActivity activity;

	OrderListClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_left_back:
				activity.finish();
				break;
		}
	}
}
