/*
 * Error path of the profile request. It logs the stack trace, hides progress and shows the
 * network-failure message, so the print menu does not open.
 */
package com.evvonex.printer.ui.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class ProfileLoadErrorListener implements Response.ErrorListener {
    final ModelViewActivity activity;

    ProfileLoadErrorListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.dismissProgress();
        ToastUtils.showMessage(activity.activity, R.string.net_failure);
    }
}
