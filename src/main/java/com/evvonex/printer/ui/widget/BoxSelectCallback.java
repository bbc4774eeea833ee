/*
 * Implemented by screens that open a box picker and act on the chosen box.
 */
package com.evvonex.printer.ui.widget;

import com.evvonex.printer.bean.BoxSummary;

/**
 * Receives the box picked in a box list popup.
 */
public interface BoxSelectCallback {
	void onBoxSelected(BoxSummary box);
}
