/*
 * Volley error handler for monitor requests that only hides the fragment's loading indicator.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MonitorErrorListener implements Response.ErrorListener {

    final BoxPrintFragment fragment;

    MonitorErrorListener(BoxPrintFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.setLoadingVisible(false);
    }

}
