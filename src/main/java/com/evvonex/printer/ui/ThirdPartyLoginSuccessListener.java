/*
 * Handles the server's reply to a third-party login. On code 1 the reply's user data takes the
 * name already held in UserBean. The user is then marked logged in, the data is stored and
 * broadcast, cloud boxes are fetched and the screen ends with RESULT_OK. Other codes show the
 * server's message.
 */
package com.evvonex.printer.ui;

import android.app.Activity;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.LoginReturnData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.ToastUtils;

class ThirdPartyLoginSuccessListener implements Response.Listener {
    final LoginActivity activity;

    ThirdPartyLoginSuccessListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleThirdPartyLogin(LoginReturnData loginReply) {
        this.activity.dismissProgress();
        if (loginReply.code == 1) {
            // The name already held in UserBean overwrites the reply's name before saveUserInfo
            // stores the data, so the name sent by the server is not kept.
            loginReply.data.name = UserBean.getInstance().name;
            // Same steps as the account login but without saveLoginInfo.
            UserBean.getInstance().bLogin = true;
            UserBean.getInstance().bAvatarChange = true;
            UserBean.getInstance().saveUserInfo(loginReply.data);
            UserBean.getInstance().sendBroadcast(this.activity.activity);
            BoxManager.getInstance().startGetCloudBox();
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
        this.handleThirdPartyLogin(((LoginReturnData) response));
    }
}
