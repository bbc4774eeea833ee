/*
 * Routes the box-info reply of the online check. An offline box schedules another online query. An
 * online box moves straight to the next step while the activity's changing flag is set; otherwise
 * the setup progress is first reported to the server.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;

class BoxOnlineResponseListener implements Response.Listener<BoxBean> {
    final ConnectBoxNetworkFragment owner;
    final AddBoxActivity activity;

    BoxOnlineResponseListener(ConnectBoxNetworkFragment owner, AddBoxActivity addBoxActivity) {
        this.owner = owner;
        this.activity = addBoxActivity;
    }

    @Override
    public void onResponse(BoxBean response) {
        if(!response.on_line) {
            this.owner.scheduleRetry(2);
        } else if(this.activity.changing) {
            this.owner.goToNextStep();
        } else {
            this.owner.submitProgress();
        }
    }
}
