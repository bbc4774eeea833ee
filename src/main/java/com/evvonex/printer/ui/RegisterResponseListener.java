/*
 * Completes a register request. The progress indicator is always hidden first. Code 1 logs the
 * user in, saves the returned data, broadcasts the change, starts fetching cloud boxes, stores the
 * login info and closes with RESULT_OK. Any other code toasts the server's msg and keeps the
 * screen open.
 */
package com.evvonex.printer.ui;

import android.app.Activity;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.LoginReturnData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.ToastUtils;

class RegisterResponseListener implements Response.Listener<LoginReturnData> {
	final RegisterActivity activity;

	RegisterResponseListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(LoginReturnData response) {
		activity.dismissProgress();

		if (response.code == 1) {
			// 设置为登录状态
			UserBean.getInstance().bLogin = true;
			UserBean.getInstance().bAvatarChange = true;
			UserBean.getInstance().saveUserInfo(response.data);
			UserBean.getInstance().sendBroadcast(activity.context);

			BoxManager.getInstance().startGetCloudBox();

			activity.saveLoginInfo();

			ToastUtils.showToast(R.string.regist_success);
			// RESULT_OK lets the activity that started registration tell success apart from a back
			// press.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			ToastUtils.showToast(response.msg);
		}
	}
}
