/*
 * Registration screen. The user enters an email and a password, attemptRegister checks the fields
 * in order, and registerAccount then posts them. Clicks on the back view, the clear and plain-code
 * images and the register text go to a RegisterClickListener built from this activity. The reply
 * goes to RegisterResponseListener or RegisterErrorListener. saveLoginInfo keeps the account name
 * in the "mohou" preferences and removes any stored password.
 */
package com.evvonex.printer.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.LoginReturnData;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.ToastUtils;
import com.evvonex.printer.util.Validator;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
	
	Context context;
	EditText accountInput, passwordInput;
	
	/**
	 * Lets onResume play the slide-in transition only on the first resume, not again when the user
	 * returns from another screen.
	 */
	private boolean entryAnimShown = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		initViews();
		initContext();
		initExtras();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Runs on every pause, so whatever transition follows uses push_left_stay and
		// push_right_out.
		overridePendingTransition(R.anim.push_left_stay, R.anim.push_right_out);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (!entryAnimShown) {
			entryAnimShown = true;
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_stay);
		}
	}
	
	/**
	 * This is a field initializer, so the listener exists before onCreate calls initViews, which
	 * attaches it to the views.
	 */
	private View.OnClickListener clickListener = new RegisterClickListener(this);
	
	private void initViews() {
		// Initialize title bar.
		TextView backView = (TextView) findViewById(R.id.title_left_back);
		Drawable drawable = getResources().getDrawable(R.drawable.left_back_selector);
		// setCompoundDrawables draws with the drawable's own bounds, unlike the intrinsic-bounds
		// variant, so a box of 80 by 80 pixels is set first.
		drawable.setBounds(0, 0, 80, 80);
		backView.setCompoundDrawables(drawable, null, null, null);
		backView.setText(R.string.action_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);
		((TextView)findViewById(R.id.title_mid_layout)).setText(R.string.register);
		
		// Initialize views.
		accountInput = (EditText) findViewById(R.id.et_account);
		passwordInput = (EditText) findViewById(R.id.et_password);
		
		findViewById(R.id.img_text_clear).setOnClickListener(clickListener);
		findViewById(R.id.img_plain_code).setOnClickListener(clickListener);
		findViewById(R.id.tv_register).setOnClickListener(clickListener);
	}
	
	private void initContext() {
		context = this;
	}
	
	private void initExtras() {
		
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure, which focuses that field and
	 * shows a toast. For example, an empty account with a bad password reports only the missing
	 * email. Both values are trimmed first, so input of only spaces counts as empty. Only input
	 * that passes all four checks shows progress and sends the request.
	 */
	final void attemptRegister() {
		
		String account = accountInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		
		if (account.equals("")) {
			accountInput.requestFocus();
			ToastUtils.showToast(R.string.input_email);
		} else if (!Validator.isEmail(account)) {
			accountInput.requestFocus();
			ToastUtils.showToast(R.string.email_error);
		} else if(password.equals("")) {
			passwordInput.requestFocus();
			ToastUtils.showToast(R.string.input_pwd);
		} else if(!Validator.isValidPassword(password)) {
			passwordInput.requestFocus();
			ToastUtils.showToast(R.string.pwd_error);
		} else {
			showProgressRes(R.string.registering);
			registerAccount(account, password);
		}
	}
	
	private void registerAccount(String userName, String password) {
		Map<String, String> params = new HashMap<String,String>();
		params.put("user_name", userName);
		// The password is sent as CommonUtils.md5 of the trimmed text, not as typed.
		params.put("password", CommonUtils.md5(password));
		params.put("version", "1.0");
		System.out.println("device_id = " + CommonUtils.md5(CommonUtils.getDeviceUuid(context)));
		// device_id is the MD5 of the device uuid from CommonUtils; the line above prints the same
		// value to standard output.
		params.put("device_id", CommonUtils.md5(CommonUtils.getDeviceUuid(context)));
		params.put("device_type", "1");
		params.put("mode", "0");
		
		GsonRequest request = new GsonRequest<LoginReturnData>(Request.Method.POST,
				"https://m.app.example/api/?act=user&op=register", LoginReturnData.class, params, null, 
				new RegisterResponseListener(this), new RegisterErrorListener(this));
		
		// sendRequest comes from BaseActivity; the outcome arrives at the response or error
		// listener, each built with this activity.
		sendRequest(request);
	}
	
	
	/**
	 * Reads the account from the input field again, so the field must still hold the registered
	 * name when this is called.
	 */
	final void saveLoginInfo() {
		String account = accountInput.getText().toString().trim();
		
		SharedPreferences sharedPreferences = getSharedPreferences("mohou", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("loginname", account);
		// Removes any saved password so only the login name is remembered.
		editor.remove("loginpwd");
		editor.commit();
	}
}
