/*
 * Volley success callback for reportProgressDone. It holds both the result fragment and the
 * AddBoxActivity because a code-0 reply changes state on both.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;

/**
 * Reply to reportProgressDone. Code 0 ends the activity's changing mode and shows success; any
 * other code shows the error result.
 */
class ProgressDoneResponseListener implements Response.Listener<ResponseData> {
    
    final ConnResultFragment fragment;
    final AddBoxActivity activity;

    ProgressDoneResponseListener(ConnResultFragment fragment, AddBoxActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.code == 0) {
            // The flag is cleared before showResult runs, so it is already false by the time the
            // success view appears.
            activity.changing = false;
            fragment.showResult(true);
        } else {
            fragment.showError();
        }
    }
}
