/*
 * Keeps the signed-in user's profile as a single shared instance. Its fields are loaded from the
 * private "config_user_info" preferences on first access and written back by saveUserInfo. Callers
 * fill the fields from another UserBean through copy, or from social-login maps through parseQQ or
 * parseWechat, and then call saveUserInfo. That call also registers push under the user id and
 * sets App.appReady. sendBroadcast announces a login with the "user_login" action.
 */
package com.evvonex.printer.bean;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evvonex.printer.App;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;

public class UserBean {
    private static UserBean instance;
    private static final String CONFIG_USER_INFO = "config_user_info";

    public boolean bAvatarChange = true;

    public String email;
    public String token;
    public String avatar;
    public String id;
    public String name;
    public String sex;
    public int mode;
    public boolean bLogin;

    /**
     * Not synchronized. The first call runs loadUserInfo, so App.getAppContext() must already
     * return a context at that point.
     */
    public static UserBean getInstance() {
        if (instance == null) {
            instance = new UserBean();
            instance.loadUserInfo();
        }
        return instance;
    }

    /**
     * avatar defaults to an empty string, while id, name, email and token default to null. mode,
     * sex and bAvatarChange are not read here.
     */
    private void loadUserInfo() {
        SharedPreferences settings = App.getAppContext().getSharedPreferences(
                CONFIG_USER_INFO, Context.MODE_PRIVATE);
        id = settings.getString("_id", null);
        name = settings.getString("username", null);
        email = settings.getString("email", null);
        avatar = settings.getString("avatar", "");
        token = settings.getString("token", null);
        bLogin = settings.getBoolean("islogin", false);
        System.out.println("user_id:" + id);
    }

    /**
     * Copies only id, name, email and token. avatar, bLogin and every other field keep their
     * current values.
     */
    public void copy(UserBean user) {
        this.id = user.id;
        this.name = user.name;
        this.email = user.email;
        this.token = user.token;
    }

    /**
     * A missing key sets the field to null. A value that is not a String throws
     * ClassCastException.
     */
    public void parseQQ(HashMap<String, Object> value) {
        name = (String) value.get("nickname");
        avatar = (String) value.get("figureurl_qq_2");
    }

    public void parseWechat(HashMap<String, Object> value) {
        name = (String) value.get("nickname");
        avatar = (String) value.get("headimgurl");
    }

    public void saveUserInfo() {
        saveUserInfo(null);
    }

    /**
     * With a null user, the current fields are saved as they stand and push is registered under
     * "*". Otherwise copy runs first, so push registers under the incoming user's id. commit
     * writes synchronously.
     */
    public void saveUserInfo(UserBean user) {
        App.appReady = true;
        if (user != null) {
            copy(user);
            XGPushManager.registerPush(App.getAppContext(), id);
        } else {
            XGPushManager.registerPush(App.getAppContext(), "*");
        }
        SharedPreferences settings = App.getAppContext().getSharedPreferences(
                CONFIG_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("_id", id);
        editor.putString("username", name);
        editor.putString("email", email);
        editor.putString("avatar", avatar);
        editor.putString("token", token);
        editor.putBoolean("islogin", bLogin);
        editor.commit();
    }

    public void sendBroadcast(Context context) {
        Intent it = new Intent();
        it.setAction("user_login");
        context.sendBroadcast(it);
    }
}
