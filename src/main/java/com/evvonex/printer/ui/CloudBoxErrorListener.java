/*
 * Reports a failed Volley request from the box screen: it logs the stack trace, shows the
 * network-failure message through the activity's activity field and hides the progress indicator.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class CloudBoxErrorListener implements Response.ErrorListener {
    final CloudBoxActivity activity;

    CloudBoxErrorListener(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        ToastUtils.showMessage(activity.activity, R.string.net_failure);
        activity.dismissProgress();
    }
}
