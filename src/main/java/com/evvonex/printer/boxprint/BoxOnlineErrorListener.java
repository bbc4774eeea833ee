/*
 * Handles a failed box-online request. It logs the stack trace and asks for a retry with message
 * 2, which runs queryBoxOnline again until the retry limit shows the failure view.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BoxOnlineErrorListener implements Response.ErrorListener {
    final ConnectBoxNetworkFragment owner;

    BoxOnlineErrorListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.owner.scheduleRetry(2);
    }
}
