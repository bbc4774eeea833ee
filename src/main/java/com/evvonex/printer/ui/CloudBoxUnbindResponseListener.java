/*
 * Acts on the server's unbind reply: code 0 removes the box through BoxManager and shows a success
 * toast, 101 shows the box_unbound message, and any other code shows the failure message.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.ToastUtils;

class CloudBoxUnbindResponseListener implements Response.Listener<ResponseData> {
    final CloudBoxActivity activity;
    final String boxid;

    CloudBoxUnbindResponseListener(CloudBoxActivity activity, String boxid) {
        this.activity = activity;
        this.boxid = boxid;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        if (responseData.code == 0) {
            BoxManager.getInstance().doUnbindBox(boxid);
            ToastUtils.showLongToast(R.string.unbind_success);
        } else if (responseData.code == 101) {
            ToastUtils.showLongToast(R.string.box_unbound);
        } else {
            ToastUtils.showLongToast(R.string.unbind_fail);
        }
        // The progress indicator is hidden for every code.
        activity.dismissProgress();
    }
}
