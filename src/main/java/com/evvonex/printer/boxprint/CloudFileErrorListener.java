/*
 * Volley error handler for the start-print request sent by sendStartPrintCommand; it hides the
 * loading indicator shown at confirmation and toasts a network failure.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class CloudFileErrorListener implements Response.ErrorListener {
    final CloudFileFragment fragment;

    CloudFileErrorListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        ToastUtils.showToast(R.string.net_failure);
    }
}
