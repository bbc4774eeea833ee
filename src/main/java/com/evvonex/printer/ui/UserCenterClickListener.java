/*
 * Handles the user center's clicks. Logout opens the activity's logout dialog, back closes the
 * screen, and any other id is ignored.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class UserCenterClickListener implements View.OnClickListener {
	final UserCenterActivity activity;

	UserCenterClickListener(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_logout:
				activity.showLogoutDialog();
				break;
			case R.id.title_left_back:
				activity.finish();
				break;
		}
	}
}
