/*
 * Set on MonitorManager with setTimeListener to receive each tick.
 */
package com.evvonex.printer.ui.widget;

/**
 * Called by MonitorManager once a second, on the main thread, while a print runs.
 */
public interface PrintTimeCallback {
	void onTick();
}
