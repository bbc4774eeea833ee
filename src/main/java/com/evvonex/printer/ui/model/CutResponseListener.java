/*
 * Handles the cut reply. Code 0 goes straight into printing, and any other code hides progress and
 * shows the cut-failure message.
 */
package com.evvonex.printer.ui.model;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.util.ToastUtils;

class CutResponseListener implements Response.Listener<ResponseData> {
    final ModelViewActivity activity;

    CutResponseListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onResponse(ResponseData data) {
        if (data.code == 0) {
            // Progress is not dismissed on this path, only on the failure path below.
            activity.startPrint();
            return;
        }
        activity.dismissProgress();
        ToastUtils.showMessage(activity.activity, R.string.box_cmd_cut_failed);
    }
}
