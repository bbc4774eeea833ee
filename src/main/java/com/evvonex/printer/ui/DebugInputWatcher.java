/*
 * Keeps the debug screen's temperature fields in step with typing: each text change in a watched
 * EditText is parsed and stored in the field that belongs to that EditText.
 */
package com.evvonex.printer.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class DebugInputWatcher implements TextWatcher {
    final DebugPrinterActivity activity;
    final EditText editText;

    DebugInputWatcher(DebugPrinterActivity activity, EditText editText) {
        super();
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Empty text leaves the stored temperature as it was, so clearing the box does not reset
        // it to 0.
        if ((text != null) && (!text.toString().equals(""))) {
            // The EditText is matched by identity against the activity's three fields; one that is
            // none of them changes nothing.
            if (this.editText == this.activity.bedEdit) {
                // Spaces around the number are trimmed before parsing, so " 25 " stores 25.
                this.activity.bedTemp = Integer.valueOf(text.toString().trim());
            } else if (this.editText == this.activity.nozzle1Edit) {
                this.activity.nozzle1Temp = Integer.valueOf(text.toString().trim());
            } else if (this.editText == this.activity.nozzle2Edit) {
                this.activity.nozzle2Temp = Integer.valueOf(text.toString().trim());
            }
        }
    }
}
