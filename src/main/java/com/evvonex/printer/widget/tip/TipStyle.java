/*
 * Banner looks for TipDialog; each constant pairs a colour resource id with a display time in
 * milliseconds.
 */
package com.evvonex.printer.widget.tip;

import com.evvonex.printer.R;

/**
 * How a TipDialog looks and how long it stays: its background colour and its time on screen in
 * milliseconds.
 */
public enum TipStyle {
	/**
	 * Theme colour, shown for 3000 ms, which is 3 seconds.
	 */
	DEFAULT(R.color.theme, 3000);

	final int backgroundColor;
	final long duration;

	TipStyle(int backgroundColor, long duration) {
		this.backgroundColor = backgroundColor;
		this.duration = duration;
	}
}
