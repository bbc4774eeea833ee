/*
 * Volley success callback for a ModelViewActivity request that reads the reply's code. Code 0
 * moves on to startPrint and leaves the progress showing; any other code ends the wait with the
 * cut failed message.
 */
package com.evvonex.printer.ui.model;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.util.ToastUtils;

class SettingsCutResponseListener implements Response.Listener<ResponseData> {
    final ModelViewActivity activity;

    SettingsCutResponseListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onResponse(ResponseData data) {
        // Same as CutResponseListener: code 0 calls startPrint without dismissing progress, and
        // other codes dismiss it with a toast.
        if (data.code == 0) {
            activity.startPrint();
            return;
        }
        activity.dismissProgress();
        ToastUtils.showMessage(activity.activity, R.string.box_cmd_cut_failed);
    }
}
