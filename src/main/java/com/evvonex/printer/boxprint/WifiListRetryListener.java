package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Retries the Wi-Fi list request once.
 */
class WifiListRetryListener implements Response.ErrorListener {
    final ConnResultFragment setupFragment;

    WifiListRetryListener(ConnResultFragment fragment) {
        setupFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // failureCount is shared with PrinterConfigRetryListener. The first failure
        // re-sends message 1 after 5 s, and later failures show the error.
        setupFragment.failureCount++;
        if (setupFragment.failureCount < 2) {
            setupFragment.messageHandler.sendEmptyMessageDelayed(1, 5000L);
        } else {
            setupFragment.showError();
        }
    }

}
