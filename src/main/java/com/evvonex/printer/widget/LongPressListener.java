/*
 * Starts repeated clicking of a LongClickButton while it is held, by posting the button's shared
 * repeatTask to its message queue.
 */
package com.evvonex.printer.widget;

import android.view.View;

/**
 * A long press starts the button's RepeatTask. The press is consumed, so no single click follows
 * when the finger is lifted.
 */
class LongPressListener implements View.OnLongClickListener {
	final LongClickButton button;

	LongPressListener(LongClickButton button) {
		this.button = button;
	}

	@Override
	public boolean onLongClick(View v) {
		// post runs the task on the UI thread after this callback returns, so the first repeat
		// click comes from the task, not from here.
		button.post(button.repeatTask);
		return true;
	}
}
