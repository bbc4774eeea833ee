/*
 * Volley error callback for a debug request. The trace goes to standard error, no retry follows,
 * and the held activity is not called.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only prints the stack trace. The screen is left unchanged.
 */
class DebugNozzleHeatErrorHandler implements Response.ErrorListener {
    final DebugPrinterActivity activity;

    DebugNozzleHeatErrorHandler(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
