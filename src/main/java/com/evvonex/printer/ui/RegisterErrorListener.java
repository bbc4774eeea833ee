/*
 * Handles a failed register request by hiding the progress indicator and showing the generic
 * network error string, whatever the VolleyError was.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class RegisterErrorListener implements Response.ErrorListener {
	final RegisterActivity activity;

	RegisterErrorListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ToastUtils.showToast(R.string.net_err_info);
	}
}
