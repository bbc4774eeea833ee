/*
 * Turns any Volley error from the request it is attached to into a call to showError on the
 * ConnResultFragment it was built with.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddBoxErrorListener implements Response.ErrorListener {
    final ConnResultFragment setupFragment;

    AddBoxErrorListener(ConnResultFragment fragment) {
        setupFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        setupFragment.showError();
    }
}
