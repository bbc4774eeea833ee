/*
 * Interprets the box's Wi-Fi state reply. A nonzero code or an unrecognised state polls again
 * through scheduleRetry(1). The first state literal moves on to the cloud-access check, and the
 * second ends in the failure view.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.ui.connectbox.bean.WifiBean.WifiStateData;

class WifiStateResponseListener implements Response.Listener<WifiStateData> {
    private final ConnectBoxNetworkFragment owner;

    WifiStateResponseListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(WifiStateData response) {
        if(response.code != 0) {
            this.owner.scheduleRetry(1);
        } else if(response.data.state.equals("已连接")) {
            this.owner.checkCloudAccess();
        } else if(response.data.state.equals("认证失败")) {
            this.owner.showConnectFailed();
        } else {
            this.owner.scheduleRetry(1);
        }
    }
}
