/*
 * Writes a switch row's state back into PrintData as "1" or "0" and marks the profile changed. The
 * item is found by the key tag set in createSwitchItemView, searching only type-3 items of the
 * fragment's data group. If nothing matches, nothing changes.
 */
package com.evvonex.printer.ui.model;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PrintSettingFragment owner;

    SwitchCheckListener(PrintSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String key = (String) buttonView.getTag();
        PrintData printData = PrintData.getInstance();
        for (int i = 0; i < printData.getData(owner.dataGroup).size(); i++) {
            if (printData.getData(owner.dataGroup).get(i).type == 3) {
                if (printData.getData(owner.dataGroup).get(i).key.equals(key)) {
                    PrintData.getInstance().setChangeProfile(true);
                    // Only the first matching type-3 item is updated.
                    printData.getData(owner.dataGroup).get(i).value = isChecked ? "1" : "0";
                    break;
                }
            }
        }
    }
}
