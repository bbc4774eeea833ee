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
        // Picker types other than 1 and 3 are ignored.
        switch (type) {
            case 1: {
                this.activity.xyStep = index;
                // The xy label is read one position past the stored index, so index 0 shows the
                // label for 1. The extruder label uses the index as is.
                this.activity.xyValueText.setText(this.activity.getUnitLabel(index + 1));
                return;
            }
            case 3: {
                this.activity.eStep = index;
                this.activity.e1ValueText.setText(this.activity.getUnitLabel(index));
            }
        }
    }
}
