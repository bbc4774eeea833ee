/*
 * Completes a password change request. The progress indicator is hidden in both cases. Code 1
 * toasts success and closes the screen, and any other code toasts the server's msg and keeps the
 * form open.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.util.ToastUtils;

class RevisePwdResponseListener implements Response.Listener<ResponseData> {
	final RevisePwdActivity activity;

	RevisePwdResponseListener(RevisePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseData response) {
		activity.dismissProgress();

		if (response.code == 1) {
			ToastUtils.showToast(R.string.reset_pwd_success);
			activity.finish();
		} else {
			ToastUtils.showToast(response.msg);
		}
	}
}
