/*
 * On reply code 0, moves on to querying the box's Wi-Fi state. Any other code shows the failure
 * view straight away.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.ResponseData;

class WifiConfigResponseListener implements Response.Listener<ResponseData> {
    private final ConnectBoxNetworkFragment owner;

    WifiConfigResponseListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ResponseData response) {
        if(response.code == 0) {
            this.owner.queryWifiState();
        } else {
            this.owner.showConnectFailed();
        }
    }
}
