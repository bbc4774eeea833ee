/*
 * Error callback that only hides the fragment's loading indicator. The error itself is neither
 * shown nor logged.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HideLoadingErrorListener implements Response.ErrorListener {
    final BoxPrintFragment fragment;

    HideLoadingErrorListener(BoxPrintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.setLoadingVisible(false);
    }
}
