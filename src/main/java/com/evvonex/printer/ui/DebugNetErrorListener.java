/*
 * Reports a failed Volley request from the debug screen: the error's stack trace is printed and
 * the network-failure toast is shown.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class DebugNetErrorListener implements Response.ErrorListener {
    final DebugPrinterActivity activity;

    DebugNetErrorListener(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        ToastUtils.showMessage(this.activity.activity, R.string.net_failure);
    }
}
