package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only prints the stack trace. No message is shown to the user.
 */
class DebugFileErrorHandler implements Response.ErrorListener {
    final DebugPrinterActivity activity;

    DebugFileErrorHandler(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
