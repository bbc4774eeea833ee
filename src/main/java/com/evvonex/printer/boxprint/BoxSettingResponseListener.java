/*
 * Handles the reply to submitDefaultSettings by its code. Code 0 calls
 * BoxManager.startGetCloudBox, then shows success at once when the activity is changing an
 * existing setup, and otherwise reports the progress step first. Code 3 shows the already-exists
 * result, and any other code shows the failure result.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;

class BoxSettingResponseListener implements Response.Listener<ResponseData> {
    
    final ConnResultFragment fragment;
    final AddBoxActivity activity;

    BoxSettingResponseListener(ConnResultFragment fragment, AddBoxActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.code == 0) {
            BoxManager.getInstance().startGetCloudBox();
            if (activity.changing) {
                fragment.showResult(true);
            } else {
                fragment.reportProgressDone();
            }
        } else if (response.code == 3) {
            fragment.showCustomExists();
        } else {
            fragment.showError();
        }
    }
}
