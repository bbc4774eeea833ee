/*
 * Finishes the Wi-Fi setup check. Only a reply with code 0 whose data says the box reaches the
 * cloud moves on to the Wi-Fi instruction screen in mode 2. A nonzero code or a false flag shows
 * the failure view.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.bean.WifiBean.WifiAccessCloudData;

class CloudAccessResponseListener implements Response.Listener<WifiAccessCloudData> {
    final ConnectBoxNetworkFragment owner;

    CloudAccessResponseListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(WifiAccessCloudData response) {
        if(response.code != 0 || !response.data.is_access_cloud) {
            this.owner.showConnectFailed();
        } else {
            this.owner.getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_content, BoxSettingWifiFragment.newInstance(2))
                    .commit();
        }
    }
}
