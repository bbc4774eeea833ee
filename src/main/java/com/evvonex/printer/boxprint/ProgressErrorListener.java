/*
 * Shows the failure view at once when the progress report fails on the network, with no retry.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProgressErrorListener implements Response.ErrorListener {
    final ConnectBoxNetworkFragment owner;

    ProgressErrorListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.showConnectFailed();
    }
}
