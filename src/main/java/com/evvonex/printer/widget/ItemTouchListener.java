/*
 * Touch hook for the direct buttons of a MultiRadioGroup. It only sets the checked state and
 * leaves every other step to the button's checked listener.
 */
package com.evvonex.printer.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

/**
 * Set on each direct RadioButton. Lifting the finger on it checks it; its checkListener then
 * unchecks the others and reports it. The touch is not consumed, so the button still clicks.
 */
class ItemTouchListener implements View.OnTouchListener {
	final MultiRadioGroup group;
	/**
	 * Held as a View and cast when used, so it has to be a RadioButton.
	 */
	final View button;

	ItemTouchListener(MultiRadioGroup group, View button) {
		this.group = group;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// setChecked on a button that is already checked does not fire its checked listener again,
		// so a repeat lift reports nothing.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			((RadioButton) button).setChecked(true);
		}
		return false;
	}
}
