package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * This path has no retry; any network error shows the setup error.
 */
class PrinterConfigErrorListener2 implements Response.ErrorListener {
    final ConnResultFragment setupFragment;

    PrinterConfigErrorListener2(ConnResultFragment fragment) {
        setupFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        setupFragment.showError();
    }
}
