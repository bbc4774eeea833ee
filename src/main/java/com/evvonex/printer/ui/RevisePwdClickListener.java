/*
 * Handles the change-password screen's clicks: submitting through attemptRevise, two separate
 * visibility toggles for the old and new password fields, and going back.
 */
package com.evvonex.printer.ui;

import android.text.InputType;
import android.view.View;

import com.evvonex.printer.R;

class RevisePwdClickListener implements View.OnClickListener {
	final RevisePwdActivity activity;

	RevisePwdClickListener(RevisePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_complete:
				activity.attemptRevise();
				break;
			case R.id.img_plain_code1:
				// Each toggle flips its own selected state and sets the input type from it.
				// Selected shows plain text and unselected masks, so a first tap reveals the old
				// password.
				v.setSelected(!v.isSelected());
				if (v.isSelected()) {
					activity.oldPwdInput.setInputType(
							InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					activity.oldPwdInput
							.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				break;
			case R.id.img_plain_code2:
				// The new-password toggle uses the same logic with its own button state, so each
				// field can be shown or hidden on its own.
				v.setSelected(!v.isSelected());
				if (v.isSelected()) {
					activity.newPwdInput.setInputType(
							InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					activity.newPwdInput
							.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				break;
			case R.id.title_left_back:
				activity.finish();
				break;
		}
	}
}
