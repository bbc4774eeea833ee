/*
 * Volley success callback that reads only the reply's code field.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.ResponseData;

/**
 * Reply to submitAdvancedSettings. Code 0 shows success; any other code shows the error result.
 */
class AdvancedSettingsResponseListener implements Response.Listener<ResponseData> {
    
    final ConnResultFragment fragment;

    AdvancedSettingsResponseListener(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.code == 0) {
            // The success case passes true; the failure case calls showError rather than
            // showResult(false).
            fragment.showResult(true);
        } else {
            fragment.showError();
        }
    }
}
