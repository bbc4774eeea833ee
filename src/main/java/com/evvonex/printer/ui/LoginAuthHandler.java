/*
 * Finishes a third-party login on the handler's thread. It takes the platform name and user info
 * sent in a message, fills UserBean from WeChat or QQ fields, and passes the user info as JSON to
 * the activity's registerWithPlatform while a logging-in progress shows.
 */
package com.evvonex.printer.ui;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;

import java.util.HashMap;

import org.json.JSONObject;

class LoginAuthHandler extends Handler {
    final LoginActivity activity;

    LoginAuthHandler(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj must be an Object array holding the platform name at index 0 and the user
        // info map at index 1.
        Object[] payload = (Object[]) message.obj;
        Platform platform = ShareSDK.getPlatform(((String) payload[0]));
        HashMap userInfo = (HashMap) payload[1];
        // Any platform other than WeChat is read as QQ.
        if (platform.getName().equals(Wechat.NAME)) {
            UserBean.getInstance().parseWechat(userInfo);
        } else {
            UserBean.getInstance().parseQQ(userInfo);
        }

        JSONObject userJson = new JSONObject(userInfo);
        System.out.println(userJson.toString());
        this.activity.showProgressRes(R.string.logging);
        this.activity.registerWithPlatform(platform, userJson.toString());
    }
}
