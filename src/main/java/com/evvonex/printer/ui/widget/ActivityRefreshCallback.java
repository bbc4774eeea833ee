/*
 * A one-method callback that lets a prompt hand its tap to the screen that owns it.
 */
package com.evvonex.printer.ui.widget;

/**
 * Called when the prompt is tapped.
 */
public interface ActivityRefreshCallback {
	void refresh();
}
