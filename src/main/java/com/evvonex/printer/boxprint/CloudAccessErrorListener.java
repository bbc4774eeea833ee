/*
 * Treats any network error of the cloud-access check as final. It shows the failure view at once,
 * without going through the retry counter.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CloudAccessErrorListener implements Response.ErrorListener {
    final ConnectBoxNetworkFragment owner;

    CloudAccessErrorListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.showConnectFailed();
    }
}
