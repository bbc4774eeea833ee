/*
 * Handles the server's reply to an account login. A code of 1 marks the user logged in, stores and
 * broadcasts the user info, starts loading the cloud box list, saves the login details and returns
 * RESULT_OK to the caller. Any other code shows the server's message and keeps the login screen
 * open.
 */
package com.evvonex.printer.ui;

import android.app.Activity;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.LoginReturnData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.ToastUtils;

class LoginSuccessListener implements Response.Listener {
    final LoginActivity activity;

    LoginSuccessListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleLoginReply(LoginReturnData loginReply) {
        // The progress closes on both outcomes, before the code is checked.
        this.activity.dismissProgress();
        if (loginReply.code == 1) {
            UserBean.getInstance().bLogin = true;
            UserBean.getInstance().bAvatarChange = true;
            UserBean.getInstance().saveUserInfo(loginReply.data);
            UserBean.getInstance().sendBroadcast(this.activity.activity);
            BoxManager.getInstance().startGetCloudBox();
            this.activity.saveLoginInfo();
            ToastUtils.showToast(R.string.login_success);
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else {
            ToastUtils.showToast(loginReply.msg);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to LoginReturnData; any other type throws ClassCastException.
        this.handleLoginReply(((LoginReturnData) response));
    }
}
