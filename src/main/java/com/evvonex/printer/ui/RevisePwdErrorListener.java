/*
 * Handles a failed password change request by hiding the progress indicator and showing the
 * network failure string, without looking at the error.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class RevisePwdErrorListener implements Response.ErrorListener {
	final RevisePwdActivity activity;

	RevisePwdErrorListener(RevisePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ToastUtils.showToast(R.string.net_failure);
	}
}
