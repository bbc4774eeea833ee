/*
 * Dispatches clicks on the profile screen. The user center, password change, QR code box adding,
 * orders and cloud entries first go through checkLoginAndRedirect. The install, cache, contact,
 * about, logout and back rows act directly.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;
import com.evvonex.printer.ui.input.ContactUsActivity;

class MineClickListener implements View.OnClickListener {
	final MineActivity activity;

	MineClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_username:
				// The target screen opens only when checkLoginAndRedirect returns false; when it
				// returns true, this listener does nothing more.
				if (!activity.checkLoginAndRedirect())
					activity.startActivityByClass(UserCenterActivity.class);
				break;
			case R.id.ll_revise_pwd:
				if (!activity.checkLoginAndRedirect())
					activity.startActivityByClass(RevisePwdActivity.class);
				break;
			case R.id.tv_install:
				// Install, contact and about open without any login check, so they work for
				// logged-out users too.
				activity.startActivityByClass(WebActivity.class);
				break;
			case R.id.tv_qr_code:
				if (!activity.checkLoginAndRedirect())
					activity.startActivityByClass(AddBoxActivity.class);
				break;
			case R.id.tv_order:
				if (!activity.checkLoginAndRedirect())
					activity.startActivityByClass(OrderListActivity.class);
				break;
			case R.id.tv_cloud:
				if (!activity.checkLoginAndRedirect())
					activity.startActivityByClass(CloudBoxActivity.class);
				break;
			case R.id.ll_clear_cache:
				// The two cache rows only call the activity; the clearing work and the completion
				// toast happen elsewhere.
				activity.clearCache();
				break;
			case R.id.ll_model_cache:
				activity.clearModelCache();
				break;
			case R.id.tv_contact_us:
				activity.startActivityByClass(ContactUsActivity.class);
				break;
			case R.id.tv_about:
				activity.startActivityByClass(AboutActivity.class);
				break;
			case R.id.ll_logout:
				activity.showLogoutDialog();
				break;
			case R.id.title_left_back:
				activity.finish();
				break;
		}
	}
}
