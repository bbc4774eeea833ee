/*
 * Volley error callback for the printer-config request. It allows one retry through the fragment's
 * message handler before giving up with showError.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PrinterConfigRetryListener implements Response.ErrorListener {
    final ConnResultFragment setupFragment;

    PrinterConfigRetryListener(ConnResultFragment fragment) {
        setupFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The counter is shared with WifiListRetryListener. The first failure re-sends message 2
        // after 5 s, and later failures show the error.
        setupFragment.failureCount++;
        // Example: the count goes from 0 to 1, and 1 < 2, so a retry is queued; the next failure
        // makes it 2 and shows the error. A count already raised by the other listener skips the
        // retry.
        if (setupFragment.failureCount < 2) {
            setupFragment.messageHandler.sendEmptyMessageDelayed(2, 5000L);
        } else {
            setupFragment.showError();
        }

    }

}
