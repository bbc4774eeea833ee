package com.evvonex.printer.ui;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

import java.util.HashMap;

/**
 * Receives ShareSDK authorization results for the login screen.
 */
class SharePlatformActionListener implements PlatformActionListener {
    final LoginActivity activity;

    SharePlatformActionListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        this.activity.dismissProgress();
        // Only the user-info action shows a message on cancel or error. The progress dialog is dismissed for
        // every action.
        if (action == Platform.ACTION_USER_INFOR) {
            ToastUtils.showMessage(this.activity.activity, R.string.authorize_cancel);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> userInfo) {
        if (action == Platform.ACTION_USER_INFOR) {
            // Hand the platform name and user info over to the activity's handler
            Message message = new Message();
            Object[] payload = new Object[]{platform.getName(), userInfo};
            message.obj = payload;
            // The no-argument Handler is bound to the looper of the thread that created it, so the
            // message is handled there.
            this.activity.handler.sendMessage(message);
        } else {
            this.activity.dismissProgress();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        this.activity.dismissProgress();
        if (action == Platform.ACTION_USER_INFOR) {
            ToastUtils.showMessage(this.activity.activity, R.string.authorize_fail);
        }
    }
}
