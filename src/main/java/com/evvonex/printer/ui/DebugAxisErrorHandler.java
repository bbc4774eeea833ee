/*
 * Volley error callback for one of DebugPrinterActivity's requests. It neither retries nor reports
 * to the activity; the error's trace goes to standard error.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only prints the stack trace. Nothing on screen changes.
 */
class DebugAxisErrorHandler implements Response.ErrorListener {
    final DebugPrinterActivity activity;

    DebugAxisErrorHandler(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
