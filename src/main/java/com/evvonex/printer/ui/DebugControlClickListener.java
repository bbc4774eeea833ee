/*
 * Handles clicks on the debug printer screen. Unit labels open a step picker for one axis. The add
 * and subtract buttons step the two nozzle temperatures and the bed temperature by one degree and
 * write the new value into the matching EditText. Back closes the screen, and every other id is
 * handed to the activity's onControlClick, so movement and command buttons need no case here.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class DebugControlClickListener implements View.OnClickListener {
    final DebugPrinterActivity activity;

    DebugControlClickListener(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSetxyUnit: {
                // Picker type 1 lands in the xy case of DebugUnitPickerListener, 2 in the z case and
                // 3 in the extruder case. The second argument is the current step index.
                this.activity.showUnitPicker(1, this.activity.xyStep);
                break;
            }
            case R.id.tvSetzUnit: {
                this.activity.showUnitPicker(2, this.activity.zStep);
                break;
            }
            case R.id.tvSete1Unit: {
                this.activity.showUnitPicker(3, this.activity.eStep);
                break;
            }
            // Temperatures are kept within 0..1000
            case R.id.ivNozzle1Sub: {
                // The field and its EditText change together. If DebugInputWatcher is attached to
                // nozzle1Edit, setText makes it parse the text and store the same number back into
                // the field.
                if (this.activity.nozzle1Temp > 0) {
                    --this.activity.nozzle1Temp;
                    this.activity.nozzle1Edit.setText(String.valueOf(this.activity.nozzle1Temp));
                }

                break;
            }
            case R.id.ivNozzle1Add: {
                // At 1000 the add button does nothing; at 999 one click gives 1000.
                if (this.activity.nozzle1Temp < 1000) {
                    ++this.activity.nozzle1Temp;
                    this.activity.nozzle1Edit.setText(String.valueOf(this.activity.nozzle1Temp));
                }

                break;
            }
            case R.id.ivNozzle2Sub: {
                if (this.activity.nozzle2Temp > 0) {
                    --this.activity.nozzle2Temp;
                    this.activity.nozzle2Edit.setText(String.valueOf(this.activity.nozzle2Temp));
                }

                break;
            }
            case R.id.ivNozzle2Add: {
                if (this.activity.nozzle2Temp < 1000) {
                    ++this.activity.nozzle2Temp;
                    this.activity.nozzle2Edit.setText(String.valueOf(this.activity.nozzle2Temp));
                }

                break;
            }
            case R.id.ivBedSub: {
                // At 0 the subtract button does nothing, so the bed value cannot go negative from
                // these buttons.
                if (this.activity.bedTemp > 0) {
                    --this.activity.bedTemp;
                    this.activity.bedEdit.setText(String.valueOf(this.activity.bedTemp));
                }

                break;
            }
            case R.id.ivBedAdd: {
                if (this.activity.bedTemp < 1000) {
                    ++this.activity.bedTemp;
                    this.activity.bedEdit.setText(String.valueOf(this.activity.bedTemp));
                }

                break;
            }
            case R.id.title_left_back: {
                this.activity.finish();
                break;
            }
            default: {
                // Any id not matched above ends here, so a new control button only needs handling
                // in onControlClick.
                this.activity.onControlClick(view.getId());
            }
        }
    }
}
