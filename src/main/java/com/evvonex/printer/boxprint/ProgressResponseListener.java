/*
 * On a reply code of 0, clears the activity's changing flag before calling goToNextStep. Later
 * online checks in this activity then go through the progress report again. Any other code shows
 * the failure view.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;

class ProgressResponseListener implements Response.Listener<ResponseData> {
    final ConnectBoxNetworkFragment owner;
    final AddBoxActivity activity;

    ProgressResponseListener(ConnectBoxNetworkFragment owner, AddBoxActivity addBoxActivity) {
        this.owner = owner;
        this.activity = addBoxActivity;
    }

    @Override
    public void onResponse(ResponseData response) {
        if(response.code == 0) {
            this.activity.changing = false;
            this.owner.goToNextStep();
        } else {
            this.owner.showConnectFailed();
        }
    }
}
