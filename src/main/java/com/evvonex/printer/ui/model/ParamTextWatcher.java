/*
 * Keeps a text-entry print parameter in step with its EditText. After each edit it finds the first
 * type-1 basic item in PrintData whose key matches the field's tag, flags the profile as changed
 * and stores the trimmed text as that item's value.
 */
package com.evvonex.printer.ui.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evvonex.printer.ui.model.PrintData.PrintInfo;

import java.util.List;

class ParamTextWatcher implements TextWatcher {
    final EditText editText;
    final PrintDialog dialog;

    ParamTextWatcher(PrintDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The tag is the item's key, set when PrintDialog creates the field.
        String tag = (String) editText.getTag();
        List<PrintInfo> basics = PrintData.getInstance().basicItems;
        for (int i = 0; i < basics.size(); i++) {
            if (basics.get(i).type == 1) {
                // The type is checked first, so a type-2 item sharing the key is never
                // overwritten. If nothing matches, PrintData is left untouched.
                if (basics.get(i).key.equals(tag)) {
                    PrintData.getInstance().setChangeProfile(true);
                    // Trimming stores "  0.2 " as "0.2".
                    basics.get(i).value = editText.getText().toString().trim();
                    break;
                }
            }
        }
    }
}
