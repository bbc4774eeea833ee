/*
 * After every change, copies an edit box's trimmed text into the PrinterSetting input entry whose
 * key equals the box's tag. Because it writes on each keystroke, the singleton always matches what
 * is on screen.
 */
package com.evvonex.printer.boxprint;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evvonex.printer.ui.connectbox.bean.PrinterSetting;

class EditTextWatcher implements TextWatcher {
    final ConnAdvancedFragment fragment;

    final EditText editText;

    EditTextWatcher(ConnAdvancedFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String tag = (String) editText.getTag();
        PrinterSetting setting = PrinterSetting.getInstance();

        // Linear scan in which the first input entry with that key wins. If no entry matches,
        // nothing is stored.
        for (int k = 0; k < setting.getSize(); k++) {
            if (setting.getPrinterInfo(k).type == PrinterSetting.TYPE_INPUT &&
                    (setting.getPrinterInfo(k)).key.equals(tag)) {
                    (setting.getPrinterInfo(k)).value = editText.getText().toString().trim();
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
