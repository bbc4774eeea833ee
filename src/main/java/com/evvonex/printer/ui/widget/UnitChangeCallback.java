/*
 * Contract between UnitPickerDialog and its caller, carrying the picker type and chosen step back.
 */
package com.evvonex.printer.ui.widget;

/**
 * Receives the step picked in UnitPickerDialog: the picker type it was opened with and the step
 * code 1 to 3.
 */
public interface UnitChangeCallback {
	void onUnitChanged(int type, int index);
}
