/*
 * Dispatches clicks on the settings screen. The two cache rows call the activity's clear methods,
 * contact and about open their screens, and back closes. None of these entries checks login.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.input.ContactUsActivity;

class SettingClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Clearing is left to the activity's own methods; this listener only routes the click.
			case R.id.ll_clear_cache:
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
			case R.id.title_left_back:
				activity.finish();
				break;
		}
	}
}
