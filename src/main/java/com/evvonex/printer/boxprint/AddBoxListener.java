/*
 * Handles a Volley reply carrying ResponseData: code 0 starts a cloud box refresh through
 * BoxManager, then either shows a success result when the activity's changing flag is set or
 * reports the progress as done; any other code calls showError.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;

class AddBoxListener implements Response.Listener<ResponseData> {

    final ConnResultFragment setupFragment;
    final AddBoxActivity activity;

    AddBoxListener(ConnResultFragment fragment, AddBoxActivity activity) {
        setupFragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.code == 0) {
            // The cloud refresh starts before the branch, so both the changing path and the other
            // path get it.
            BoxManager.getInstance().startGetCloudBox();

            if (activity.changing) {
                setupFragment.showResult(true);
            } else {
                setupFragment.reportProgressDone();
            }
        } else {
            setupFragment.showError();
        }

    }

}
