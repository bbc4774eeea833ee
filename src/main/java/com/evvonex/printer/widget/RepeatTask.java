/*
 * Self-rescheduling runnable started by LongPressListener; it ends on its own once the button is
 * no longer pressed.
 */
package com.evvonex.printer.widget;

/**
 * Clicks the button again every intervalTime ms for as long as it stays pressed.
 */
class RepeatTask implements Runnable {
	final LongClickButton button;

	RepeatTask(LongClickButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		// The pressed check ends the loop: once the finger lifts, the next run neither clicks nor
		// posts itself again.
		if (button.isPressed()) {
			button.performClick();
			button.postDelayed(this, button.intervalTime);
		}
	}
}
