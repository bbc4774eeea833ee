/*
 * Gives fragment-hosting screens the same helpers as BaseActivity: a status bar tint on API 21 and
 * later, request queueing, a progress dialog, and a PromptView wired to
 * BaseFragmentRefreshListener. Unlike BaseActivity, pause and resume pass only the class name to
 * com.c.a.g.
 */
package com.evvonex.printer.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.ui.widget.PromptView;
import com.evvonex.printer.util.RequestHelper;

public class BaseFragmentActivity extends FragmentActivity {

	private ProgressDialog progressDialog;
	private PromptView promptView;


	@SuppressLint("NewApi")
	private void applyStatusBarColor(Activity activity) {
		// Only API 21 and later can set a status bar color. The translucent flag is cleared and
		// bar backgrounds are enabled first so the color shows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(activity.getResources().getColor(R.color.theme));
		}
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
		// Unlike BaseActivity, every call shows a new dialog and overwrites the reference, so
		// dismissProgress acts only on the most recent one.
		progressDialog = ProgressDialog.show(this, null, message);
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Reset so the field never points at a dismissed dialog.
		progressDialog = null;
	}

	public void showPrompt(int errorCode) {
		promptView = new PromptView(this);
		promptView.showErrorCode(errorCode);
		promptView.setListener(new BaseFragmentRefreshListener(this));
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
		com.c.a.g.b(getClass().getName());

	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.g.a(getClass().getName());
	}

}
