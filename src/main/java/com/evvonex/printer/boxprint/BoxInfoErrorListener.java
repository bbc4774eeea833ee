/*
 * Handles a failed box-status request for BoxPrintFragment: it logs the error, clears the
 * in-flight flag, may show a network-failure toast and hides the loading indicator.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class BoxInfoErrorListener implements Response.ErrorListener {
    final BoxPrintFragment owner;
    final boolean showErrorToast;

    BoxInfoErrorListener(BoxPrintFragment owner, boolean showErrorToast) {
        this.owner = owner;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Cleared so the poller can retry. A failure does not advance statusReplyCount.
        owner.statusRequesting = false;
        // The flag is fixed when the listener is built, so each request decides whether its
        // failure is reported to the user.
        if (showErrorToast) {
            ToastUtils.showMessage(owner.getActivity(), R.string.net_failure);
        }
        owner.setLoadingVisible(false);
    }
}
