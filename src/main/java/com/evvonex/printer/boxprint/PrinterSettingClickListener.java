/*
 * Routes clicks on the printer setup screen. The vendor and model fields set pickerMode to 0 or 1
 * before calling showPicker, which reads it to fill the dialog; PrinterItemClickListener reads it
 * again to apply the choice. Next step submits the printer name.
 */
package com.evvonex.printer.boxprint;

import android.view.View;

import com.evvonex.printer.R;

class PrinterSettingClickListener implements View.OnClickListener {
    final PrinterSettingFragment owner;

    PrinterSettingClickListener(PrinterSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_favtory:
                this.owner.pickerMode = 0;
                this.owner.showPicker();
                return;
            case R.id.tv_model:
                this.owner.pickerMode = 1;
                this.owner.showPicker();
                return;
            case R.id.tv_next_step:
                this.owner.submitPrinterName();
                return;
            default:
                return;
        }
    }
}
