/*
 * Stores a switch's state as "1" or "0" in the PrinterSetting switch entry whose key equals the
 * switch's tag. This is the same encoding createSwitchItem reads. Only the first matching entry is
 * changed, and if none matches nothing is stored.
 */
package com.evvonex.printer.boxprint;

import android.widget.CompoundButton;

import com.evvonex.printer.ui.connectbox.bean.PrinterSetting;

class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ConnAdvancedFragment fragment;

    SwitchCheckedListener(ConnAdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String tag = (String)button.getTag();
        PrinterSetting setting = PrinterSetting.getInstance();

        for (int k = 0; k < setting.getSize(); k++) {
            if ((setting.getPrinterInfo(k).type == PrinterSetting.TYPE_SWITCH) &&
                    (setting.getPrinterInfo(k)).key.equals(tag)) {
                (setting.getPrinterInfo(k)).value = String.valueOf(isChecked ? 1 : 0);
                break;
            }
        }
    }
}
