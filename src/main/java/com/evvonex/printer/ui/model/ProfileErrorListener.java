/*
 * Handles a failed profile request by logging the error, closing the progress indicator and
 * showing prompt 0.
 */
package com.evvonex.printer.ui.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileErrorListener implements Response.ErrorListener {
    final PrintSettingActivity activity;

    ProfileErrorListener(PrintSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Network or parse failures show prompt 0, whereas a server-side rejection shows
        // 1.
        volleyError.printStackTrace();
        activity.dismissProgress();
        activity.showPrompt(0);

    }
}
