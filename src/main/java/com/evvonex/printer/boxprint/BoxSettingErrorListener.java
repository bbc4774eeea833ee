/*
 * Volley error callback for the default-settings POST; any network or HTTP failure shows the
 * fragment's failure result through showError.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BoxSettingErrorListener implements Response.ErrorListener {
    
    final ConnResultFragment fragment;

    BoxSettingErrorListener(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showError();
    }
}
