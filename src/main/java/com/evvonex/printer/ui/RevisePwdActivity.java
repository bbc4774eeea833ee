/*
 * Password change screen. attemptRevise checks the old and new password fields, and when both
 * pass, revisePassword posts their MD5 digests together with the current user token. Clicks on the
 * back view, the two plain-code images and the complete text go to a RevisePwdClickListener built
 * from this activity. The reply goes to RevisePwdResponseListener or RevisePwdErrorListener.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.ToastUtils;
import com.evvonex.printer.util.Validator;

import java.util.HashMap;
import java.util.Map;

public class RevisePwdActivity extends BaseActivity {
	
	EditText oldPwdInput, newPwdInput;
	
	private Activity activity;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revise_pwd);
		activity = this;
		initViews();
	}
	 
	/**
	 * This is a field initializer, so the listener already exists when onCreate reaches initViews
	 * and attaches it.
	 */
	private View.OnClickListener clickListener = new RevisePwdClickListener(this);
	
	private void initViews() {
		initTitleBar();
		
		// Initialize views.
		oldPwdInput = (EditText) findViewById(R.id.et_old_pwd);
		newPwdInput = (EditText) findViewById(R.id.et_new_pwd);
		
		findViewById(R.id.img_plain_code1).setOnClickListener(clickListener);
		findViewById(R.id.img_plain_code2).setOnClickListener(clickListener);
		findViewById(R.id.tv_complete).setOnClickListener(clickListener);
	}
	
	/**
	 * Checks run in this order: old empty, old valid, new empty, new valid. The first failure
	 * focuses its field, shows a toast and sends nothing. Values are trimmed first, so spaces
	 * alone count as empty.
	 */
	final void attemptRevise() {
		
		String oldPwd = oldPwdInput.getText().toString().trim();
		String newPwd = newPwdInput.getText().toString().trim();
		
		if (oldPwd.equals("")) {
			oldPwdInput.requestFocus();
			ToastUtils.showToast(R.string.input_old_pwd);
		} else if(!Validator.isValidPassword(oldPwd)) {
			oldPwdInput.requestFocus();
			ToastUtils.showToast(R.string.pwd_error);
		}  else if (newPwd.equals("")) {
			newPwdInput.requestFocus();
			ToastUtils.showToast(R.string.input_new_pwd);
		}  else if(!Validator.isValidPassword(newPwd)) {
			newPwdInput.requestFocus();
			ToastUtils.showToast(R.string.pwd_error);
		} else  {
			showProgressRes(R.string.changing);
			
			revisePassword(oldPwd, newPwd);
		}
	}
	private void revisePassword(String oldPassword, String newPassword) {
		Map<String, String> params = new HashMap<String,String>();
		// Both passwords are sent as CommonUtils.md5 of the trimmed text.
		params.put("old_password", CommonUtils.md5(oldPassword));
		params.put("new_password", CommonUtils.md5(newPassword));
		// The request carries whatever token the UserBean singleton holds when this runs.
		params.put("token", UserBean.getInstance().token);
		
		GsonRequest request = new GsonRequest<ResponseData>(Request.Method.POST,
				"https://m.app.example/api/?act=user&op=revise_password", ResponseData.class, params, null, 
				new RevisePwdResponseListener(this), new RevisePwdErrorListener(this));
			
		// sendRequest comes from BaseActivity; the progress shown in attemptRevise is already up
		// when the request leaves.
		sendRequest(request);
	}
	
	private void initTitleBar() {
		TextView backView = (TextView) findViewById(R.id.title_left_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);
		((TextView)findViewById(R.id.title_mid_layout)).setText(R.string.title_revise_pwd);
	}
}
