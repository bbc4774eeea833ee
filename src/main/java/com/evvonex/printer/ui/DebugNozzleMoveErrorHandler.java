/*
 * Volley error callback for a debug request. It writes the trace to standard error and does not
 * retry or call back into the activity.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only prints the stack trace. The user sees nothing.
 */
class DebugNozzleMoveErrorHandler implements Response.ErrorListener {
    final DebugPrinterActivity activity;

    DebugNozzleMoveErrorHandler(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
