/*
 * Shared base for the app's plain activities. On creation it tints the status bar with the theme
 * color. It gives subclasses helpers to start activities, queue Volley requests through
 * RequestHelper, show one progress dialog and raise a PromptView. onPause and onResume pass this
 * activity and its class name to com.c.a.g.
 */
package com.evvonex.printer.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.ui.widget.PromptView;
import com.evvonex.printer.util.RequestHelper;

public class BaseActivity extends Activity {

	/**
	 * Holds at most one dialog. Null means none is open, and showProgress uses that to choose
	 * between creating a dialog and updating one.
	 */
	private ProgressDialog progressDialog;
	private PromptView promptView;


	@SuppressLint("NewApi")
	private void applyStatusBarColor(Activity activity) {
		// setStatusBarColor exists only from API 21. The translucent flag is cleared and
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added so the color is drawn. Older versions keep the
		// default bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(activity.getResources().getColor(R.color.theme));
		}
	}

	protected Intent startActivityByClass(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		// Any failure to start, such as no matching activity, is printed and swallowed, and the
		// intent is returned either way.
		try {
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return intent;
	}

	protected Intent startActivityForResultByClass(Class<?> cls, int requestCode) {
		Intent intent = new Intent(this, cls);
		try {
			this.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return intent;
	}

	public void showLoading() {
		showProgressRes(R.string.loading);
	}

	public void showProgressRes(int resId) {
		showProgress(getString(resId));
	}

	protected void sendRequest(Request<?> request) {
		RequestHelper.addRequest(request, this);
	}

	public void showProgress(String message) {
		// Creates the dialog on first use. Later calls only change the message of a showing
		// dialog, and a dialog that exists but is hidden is left as it is.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, message);
		} else if (progressDialog.isShowing()) {
			progressDialog.setMessage(message);
		}
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Cleared even when already null, so the next showProgress builds a fresh dialog.
		progressDialog = null;
	}

	public void showPrompt(int errorCode) {
		// Each call builds a new PromptView, and its listener is given this activity.
		promptView = new PromptView(this);
		promptView.showErrorCode(errorCode);
		promptView.setListener(new BaseActivityCallback(this));
	}

	/**
	 * This is an empty hook. Subclasses override it to react to a retry from the prompt.
	 */
	public void onRetry() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStatusBarColor(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.c.a.g.a(this);
		com.c.a.g.b(getClass().getName());

	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.g.b(this);
		com.c.a.g.a(getClass().getName());
	}

}
