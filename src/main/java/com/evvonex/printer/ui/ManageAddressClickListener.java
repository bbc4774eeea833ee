/*
 * Routes clicks on the address management screen. The new-address text and the title's right item
 * both open NewAddressActivity, and the back button closes the screen.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.input.NewAddressActivity;

class ManageAddressClickListener implements View.OnClickListener {
	final ManageAddressActivity activity;

	ManageAddressClickListener(ManageAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other view id match no case and do nothing.
		switch (v.getId()) {
			case R.id.tv_new_address:
			case R.id.title_right_item:
				activity.startActivityByClass(NewAddressActivity.class);
				break;
			case R.id.title_left_back:
				activity.finish();
				break;
		}
	}
}
