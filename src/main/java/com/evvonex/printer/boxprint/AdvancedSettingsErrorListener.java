/*
 * The error is not inspected: a timeout, a bad status and a parse failure all end in the same
 * showError call on the fragment.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed advanced-settings submit shows the error result.
 */
class AdvancedSettingsErrorListener implements Response.ErrorListener {

    final ConnResultFragment fragment;

    AdvancedSettingsErrorListener(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showError();
    }
}
