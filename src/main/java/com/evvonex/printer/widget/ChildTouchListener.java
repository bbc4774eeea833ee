/*
 * Handles selection for RadioButtons nested one level down inside LinearLayout children of a
 * MultiRadioGroup. On a finger lift it does by hand the same steps CheckChangeListener performs
 * for direct buttons.
 */
package com.evvonex.printer.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

/**
 * Set on each RadioButton inside a direct LinearLayout child. Such a button has no checkListener,
 * so lifting the finger on it checks it, unchecks the others, records its id and reports it
 * here. The touch is not consumed, so the button still clicks.
 */
class ChildTouchListener implements View.OnTouchListener {
	final MultiRadioGroup group;
	final RadioButton button;

	ChildTouchListener(MultiRadioGroup group, RadioButton button) {
		this.group = group;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Lifting on the button that is already the group's checked id does nothing, so the
		// listener is not told twice for the same id; every action other than ACTION_UP is
		// ignored.
		if (event.getAction() == MotionEvent.ACTION_UP && group.checkedId != button.getId()) {
			// The button is checked first, so it already shows as checked when the others are
			// cleared and the listener runs.
			button.setChecked(true);
			group.uncheckOthers(button);
			group.setCheckedId(button.getId());
			if (group.checkedChangeListener != null) {
				group.checkedChangeListener.onCheckedChanged(group, button.getId());
			}
		}
		return false;
	}
}
