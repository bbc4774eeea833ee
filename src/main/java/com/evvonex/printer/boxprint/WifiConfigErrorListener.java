/*
 * When posting the Wi-Fi credentials fails on the network, logs the error and still polls the
 * Wi-Fi state after 3000 ms through handler message 1. This first retry bypasses the retry
 * counter.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WifiConfigErrorListener implements Response.ErrorListener {
    final ConnectBoxNetworkFragment owner;

    WifiConfigErrorListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.owner.handler.sendEmptyMessageDelayed(1, 3000L);
    }
}
