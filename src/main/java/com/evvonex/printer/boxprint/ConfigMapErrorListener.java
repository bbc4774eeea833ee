/*
 * Volley error callback for the config-map request that ends setup at once through showError, and
 * unlike PrinterConfigRetryListener it leaves failureCount untouched.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * This path has no retry; any network error shows the setup error.
 */
class ConfigMapErrorListener implements Response.ErrorListener {
    final ConnResultFragment setupFragment;

    ConfigMapErrorListener(ConnResultFragment fragment) {
        setupFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        setupFragment.showError();
    }
}
