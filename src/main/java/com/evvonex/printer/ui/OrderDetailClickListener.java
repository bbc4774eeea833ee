/*
 * Handles clicks on the order detail screen. Only the title back button is acted on and closes the
 * screen; any other id is ignored.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class OrderDetailClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;

	OrderDetailClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_left_back:// 返回
				activity.finish();
				break;
		}
	}
}
