/*
 * Volley error callback for a ModelViewActivity request. On any error it hides the activity's
 * progress and shows the network failure toast; startPrint is never reached on this path.
 */
package com.evvonex.printer.ui.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class SettingsCutErrorListener implements Response.ErrorListener {
    final ModelViewActivity activity;

    SettingsCutErrorListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        ToastUtils.showMessage(activity.activity, R.string.net_failure);
    }
}
