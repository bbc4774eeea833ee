/*
 * Volley error callback used by the debug screen. The only effect is the trace written to standard
 * error, and the request is not repeated.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only prints the stack trace. No message is shown to the user.
 */
class DebugBedHeatErrorHandler implements Response.ErrorListener {
    final DebugPrinterActivity activity;

    DebugBedHeatErrorHandler(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
