/*
 * Reports the outcome of the start-print request. It hides the loading indicator first, then
 * toasts success only when ret_value is 0; any other value, or a reply without an integer
 * ret_value, toasts failure.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PrintResponseListener implements Response.Listener<JSONObject> {
    final CloudFileFragment fragment;

    PrintResponseListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    public void handlePrintResponse(JSONObject response) {
        fragment.hideLoading();
        try {
            if (response.getInt("ret_value") == 0) {
                ToastUtils.showToast(R.string.box_cmd_print_success);
            } else {
                ToastUtils.showToast(R.string.box_cmd_print_failed);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast(R.string.box_cmd_print_failed);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handlePrintResponse(response);
    }
}
