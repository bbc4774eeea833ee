/*
 * Closes the login progress dialog when a Volley request fails and shows the net_failure toast;
 * LoginErrorListener does the same with a different message.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class LoginNetErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginNetErrorListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.dismissProgress();
        ToastUtils.showToast(R.string.net_failure);
    }
}
