/*
 * Bridges a RadioButton's checked-state callback to MultiRadioGroup. It keeps single selection
 * among the direct buttons by reading and changing the group's shared fields: restoring,
 * checkedChangeListener and the checked id.
 */
package com.evvonex.printer.widget;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Set on each direct RadioButton of a MultiRadioGroup. A button becoming checked unchecks the
 * others, becomes the group's checked id and is reported to the group's listener. Changes made
 * while the group restores its checked button are ignored.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final MultiRadioGroup group;

	CheckChangeListener(MultiRadioGroup group) {
		this.group = group;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a button turning on is handled; a button turning off is ignored, whatever caused
		// it.
		if (group.restoring || !isChecked) {
			return;
		}
		// The others are cleared and the id recorded before the listener runs, so the listener
		// sees the group's new state.
		group.uncheckOthers((RadioButton) buttonView);
		group.setCheckedId(buttonView.getId());
		if (group.checkedChangeListener != null) {
			group.checkedChangeListener.onCheckedChanged(group, buttonView.getId());
		}
	}
}
