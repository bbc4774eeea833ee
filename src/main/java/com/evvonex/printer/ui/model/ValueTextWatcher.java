/*
 * Copies an edit row's text into the matching PrintData item after every change and marks the
 * profile changed. The item is found by the key tag set in createEditItemView, searching only
 * type-1 items of the fragment's data group. Only afterTextChanged does any work.
 */
package com.evvonex.printer.ui.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class ValueTextWatcher implements TextWatcher {
    final PrintSettingFragment owner;

    final EditText editText;

    ValueTextWatcher(PrintSettingFragment owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int
            after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = (String) editText.getTag();
        PrintData printData = PrintData.getInstance();
        for (int i = 0; i < printData.getData(owner.dataGroup).size(); i++) {
            if (printData.getData(owner.dataGroup).get(i).type == 1) {
                if (printData.getData(owner.dataGroup).get(i).key.equals(key)) {
                    PrintData.getInstance().setChangeProfile(true);
                    // The text is stored trimmed, so " 0.2 " becomes "0.2", and an empty field is
                    // stored as "". Every keystroke marks the profile changed, even if the text
                    // ends up back at its old value.
                    printData.getData(owner.dataGroup).get(i).value = editText.getText().toString().trim();
                    break;
                }
            }
        }
    }
}
