/*
 * Handles a failed Volley login request: the progress dialog is closed and a network-error toast
 * is shown.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.dismissProgress();
        // Unlike LoginNetErrorListener, this shows net_err_info rather than net_failure.
        ToastUtils.showToast(R.string.net_err_info);
    }
}
