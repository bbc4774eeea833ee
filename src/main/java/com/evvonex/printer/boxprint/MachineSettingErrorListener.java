/*
 * Volley error callback for the machine-setting GET; a failure shows the result panel through
 * showError, which in type 4 shows the phone WLAN texts.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MachineSettingErrorListener implements Response.ErrorListener {
    
    final ConnResultFragment fragment;

    MachineSettingErrorListener(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showError();
    }
}
