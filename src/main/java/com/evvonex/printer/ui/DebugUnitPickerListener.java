/*
 * Applies a choice from the step picker: the picker type names the axis that changed, and the
 * chosen index is stored as that axis's step and shown as the label from getUnitLabel.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.ui.widget.UnitChangeCallback;

class DebugUnitPickerListener implements UnitChangeCallback {
    final DebugPrinterActivity activity;

    DebugUnitPickerListener(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUnitChanged(int type, int index) {
        // Picker types other than 1, 2 and 3 are ignored.
        switch (type) {
            case 1: {
                // The stored index is what DebugControlClickListener passes to the next
                // showUnitPicker call for this axis.
                this.activity.xyStep = index;
                this.activity.xyValueText.setText(this.activity.getUnitLabel(index));
                return;
            }
            case 2: {
                this.activity.zStep = index;
                this.activity.zValueText.setText(this.activity.getUnitLabel(index));
                return;
            }
            case 3: {
                this.activity.eStep = index;
                this.activity.e1ValueText.setText(this.activity.getUnitLabel(index));
            }
        }
    }
}
