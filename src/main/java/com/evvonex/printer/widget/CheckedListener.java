/*
 * Contract a MultiRadioGroup user implements to hear about selection changes.
 */
package com.evvonex.printer.widget;

/**
 * Told the id of the RadioButton that became checked in a MultiRadioGroup.
 */
public interface CheckedListener {
	void onCheckedChanged(MultiRadioGroup group, int checkedId);
}
