/*
 * When the Wi-Fi state query fails on the network, falls back to the server-side online check for
 * the box instead of retrying the state query.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WifiStateErrorListener implements Response.ErrorListener {
    final ConnectBoxNetworkFragment owner;

    WifiStateErrorListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.queryBoxOnline();
    }
}
