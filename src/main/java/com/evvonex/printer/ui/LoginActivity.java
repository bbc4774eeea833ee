/*
 * Handles sign-in in two ways. attemptLogin checks the account form and login posts it.
 * authorizePlatform starts a ShareSDK authorization, and registerWithPlatform posts a third-party
 * platform user's id and JSON profile to the register endpoint. Both requests go through
 * sendRequest. Their outcome is left to success and error listener objects, which, like the click
 * listener, the platform listener and the Handler, are built with a reference to this activity.
 * The account name is kept in the "mohou" preferences and prefilled when the screen is created.
 */
package com.evvonex.printer.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.LoginReturnData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.ToastUtils;
import com.evvonex.printer.util.Validator;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

	/**
	 * Set to this in initActivity; both request builders read it to get the device UUID, so they
	 * can only run after onCreate has finished.
	 */
	Activity activity;

	EditText accountInput;
	EditText passwordInput;

	/**
	 * Makes the slide-in transition apply only on the first onResume; later resumes use the
	 * default transition.
	 */
	private boolean animationShown = false;

	/**
	 * One listener serves every clickable view set up in initViews and tells them apart itself.
	 */
	private View.OnClickListener clickListener = new LoginClickListener(this);

	private PlatformActionListener platformListener = new SharePlatformActionListener(
			this);

	/**
	 * Built at construction, before onCreate, with this activity; the messages it reacts to are
	 * decided in LoginAuthHandler.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new LoginAuthHandler(this);

	/**
	 * The mode is 3 for the Wechat platform and 1 for any other platform, so a QQ authorization
	 * sends mode=1. Password login sends mode=0.
	 */
	void registerWithPlatform(Platform plat, String userJson) {
		System.out.println(userJson);
		int mode = 1;
		if (plat.getName().equals(Wechat.NAME)) {
			mode = 3;
		}
		Map<String, String> parameters = new HashMap<String, String>();
		String version = "1.0";
		// If the package lookup throws, version keeps the "1.0" fallback, so the request is still
		// sent.
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		parameters.put("version", version);
		System.out.println("device_id = "
				+ CommonUtils.md5(CommonUtils.getDeviceUuid(activity)));
		parameters.put("device_id",
				CommonUtils.md5(CommonUtils.getDeviceUuid(activity)));
		parameters.put("device_type", "1");
		parameters.put("mode", mode + "");
		// openid is the user id that the platform's local database holds after authorization.
		parameters.put("openid", plat.getDb().getUserId());
		parameters.put("userinfo", userJson);
		// The outcome goes to ThirdPartyLoginSuccessListener and LoginNetErrorListener, which are
		// separate from the listeners used by the password login.
		GsonRequest<LoginReturnData> gsonRequest = new GsonRequest<LoginReturnData>(
				Request.Method.POST,
				"https://m.printcloud.example/api/?act=user&op=register",
				LoginReturnData.class,
				parameters,
				null,
				new ThirdPartyLoginSuccessListener(this),
				new LoginNetErrorListener(this));
		sendRequest(gsonRequest);
	}

	/**
	 * 发送登录请求
	 */
	private void login(String username, String password) {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("user_name", username);
		// Only the MD5 digest of the trimmed password is sent, never the typed text.
		parameters.put("password", CommonUtils.md5(password));
		// Unlike registerWithPlatform, the version here is fixed at 1.0 instead of being read from
		// the package info.
		parameters.put("version", "1.0");
		System.out.println("device_id = "
				+ CommonUtils.md5(CommonUtils.getDeviceUuid(activity)));
		parameters.put("device_id",
				CommonUtils.md5(CommonUtils.getDeviceUuid(activity)));
		parameters.put("device_type", "1");
		// Mode 0 marks account-and-password login. MineActivity uses this same mode value to
		// decide whether to show the change-password entry.
		parameters.put("mode", "0");

		GsonRequest<LoginReturnData> gsonRequest = new GsonRequest<LoginReturnData>(
				Request.Method.POST, "https://m.printcloud.example/api/?act=user&op=login", LoginReturnData.class,
				parameters, null, new LoginSuccessListener(this),
				new LoginErrorListener(this));
		sendRequest(gsonRequest);
	}

	/**
	 * Shows the authorizing progress first. Any authorization that is still valid is removed, so
	 * showUser asks for a fresh sign-in instead of reusing the stored account. The result reaches
	 * platformListener.
	 */
	void authorizePlatform(String platformName) {
		showProgressRes(R.string.authorizing);
		ShareSDK.initSDK(activity);
		final Platform plat = ShareSDK.getPlatform(activity, platformName);
		if (plat.isAuthValid()) {
			plat.removeAccount(true);
		}
		plat.setPlatformActionListener(platformListener); // 设置分享事件回调
		plat.SSOSetting(false);
		plat.showUser(null); // 执行登录，登录后在回调里面获取用户资料
	}

	private void initViews() {
		TextView leftBack = (TextView) findViewById(R.id.title_left_back);
		leftBack.setVisibility(View.VISIBLE);
		leftBack.setOnClickListener(clickListener);
		TextView tvLogin = (TextView) findViewById(R.id.title_mid_layout);
		tvLogin.setText(R.string.login);
		accountInput = (EditText) findViewById(R.id.et_account);
		passwordInput = (EditText) findViewById(R.id.et_password);
		// Prefilled from preferences. The password is usually empty because saveLoginInfo removes
		// the "loginpwd" entry.
		accountInput.setText(getSavedAccount());
		passwordInput.setText(getSavedPassword());
		View clearAccount = findViewById(R.id.img_text_clear);
		clearAccount.setOnClickListener(clickListener);
		View pwdPlain = findViewById(R.id.img_plain_code);
		pwdPlain.setOnClickListener(clickListener);
		View login = findViewById(R.id.tv_login);
		login.setOnClickListener(clickListener);
		View register = findViewById(R.id.tv_register);
		register.setOnClickListener(clickListener);
		View wechat = findViewById(R.id.img_wechat);
		wechat.setOnClickListener(clickListener);
		View qq = findViewById(R.id.img_tencent);
		qq.setOnClickListener(clickListener);
	}

	private void initActivity() {
		activity = this;
	}

	private void initData() {
	}

	/**
	 * 尝试登录
	 */
	final void attemptLogin() {
		String username = accountInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		if (username.equals("")) {
			accountInput.requestFocus();
			ToastUtils.showToast(R.string.input_account);
		} else if (!Validator.isValidAccount(username)) {
			accountInput.requestFocus();
			ToastUtils.showToast(R.string.account_error);
		} else if (password.equals("")) {
			passwordInput.requestFocus();
			ToastUtils.showToast(R.string.input_pwd);
		} else if (!Validator.isValidPassword(password)) {
			passwordInput.requestFocus();
			ToastUtils.showToast(R.string.pwd_error);
		} else {
			showProgressRes(R.string.logging);
			login(username, password);
		}
	}

	/**
	 * Saves the trimmed account name and deletes any stored password, so getSavedPassword returns
	 * "" afterwards. commit writes synchronously before returning.
	 */
	final void saveLoginInfo() {
		String username = accountInput.getText().toString().trim();
		SharedPreferences share = getSharedPreferences("mohou",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putString("loginname", username);
		editor.remove("loginpwd");
		editor.commit();
	}

	private String getSavedAccount() {
		return getSharedPreferences("mohou", Context.MODE_PRIVATE)
				.getString("loginname", "");
	}

	private String getSavedPassword() {
		return getSharedPreferences("mohou", Context.MODE_PRIVATE)
				.getString("loginpwd", "");
	}

	/**
	 * requestCode is ignored. Any child activity that returns OK closes this screen with OK, but
	 * only if UserBean already reports a login; otherwise the login screen stays open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (UserBean.getInstance().bLogin) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// initViews runs before initActivity, so the activity field is still null during
		// initViews, which does not read it.
		initViews();
		initActivity();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The exit transition is set on every pause, unlike the enter transition, which is set
		// only once.
		overridePendingTransition(R.anim.push_top_stay, R.anim.push_top_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!animationShown) {
			overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_stay);
			animationShown = true;
		}
	}

}
