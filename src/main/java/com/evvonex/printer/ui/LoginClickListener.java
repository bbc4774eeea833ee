/*
 * Handles clicks on the login screen. Each login button first sets UserBean's mode to the way of
 * logging in, 0 for account and password, 1 for QQ and 3 for WeChat, then starts that login on the
 * activity. The other buttons open registration, clear the account field, show or hide the
 * password and close the screen.
 */
package com.evvonex.printer.ui;

import android.text.InputType;
import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login: {
                UserBean.getInstance().mode = 0;
                this.activity.attemptLogin();
                break;
            }
            case R.id.img_tencent: {
                UserBean.getInstance().mode = 1;
                this.activity.authorizePlatform(QQ.NAME);
                break;
            }
            case R.id.tv_register: {
                // Registration is started for a result with request code 0.
                this.activity.startActivityForResultByClass(RegisterActivity.class, 0);
                break;
            }
            case R.id.img_text_clear: {
                this.activity.accountInput.setText("");
                break;
            }
            case R.id.img_plain_code: {
                // Toggle between visible and hidden password input
                boolean selected = view.isSelected();
                // The new selection state picks the input type.
                view.setSelected(!selected);
                if (view.isSelected()) {
                    // Both types keep TYPE_CLASS_TEXT and only the variation changes, so selected
                    // shows the password and unselected masks it.
                    this.activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    this.activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                break;
            }
            case R.id.title_left_back: {
                this.activity.finish();
                break;
            }
            case R.id.img_wechat: {
                UserBean.getInstance().mode = 3;
                this.activity.authorizePlatform(Wechat.NAME);
            }
        }
    }
}
