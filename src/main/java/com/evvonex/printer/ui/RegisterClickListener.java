/*
 * Handles the register screen's clicks: clearing the account field, toggling password visibility,
 * submitting through attemptRegister, and going back.
 */
package com.evvonex.printer.ui;

import android.text.InputType;
import android.view.View;

import com.evvonex.printer.R;

class RegisterClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_text_clear:
				activity.accountInput.setText("");
				break;
			case R.id.img_plain_code:
				// The button's selected state tracks visibility. A selected button shows the
				// password as plain text, and an unselected one restores the masked text type, so
				// a first tap reveals the password.
				v.setSelected(!v.isSelected());
				if (v.isSelected()) {
					activity.passwordInput.setInputType(
							InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					activity.passwordInput
							.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				break;
			case R.id.tv_register:
				activity.attemptRegister();
				break;
			case R.id.title_left_back:
				activity.finish();
				break;
		}
	}
}
