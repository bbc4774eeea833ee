/*
 * Shows the account page. The user name and the change-password and logout entries are refreshed
 * from UserBean on every resume. The cache and model sizes are computed once, on create, by a
 * background thread. The thread classes for measuring and clearing are built with this activity.
 * cacheSize and modelSize are package fields that updateCacheSizeText formats into the views.
 * Entries that need an account can call checkLoginAndRedirect.
 */
package com.evvonex.printer.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.ui.dialog.CustomAlertBuilder;
import com.evvonex.printer.util.CacheUtils;

public class MineActivity extends BaseActivity {

	Activity activity;

	private TextView usernameView;
	private View revisePwdView;
	private View logoutView;

	private TextView cacheSizeView;
	private TextView modelSizeView;

	/**
	 * Values formatted by CacheUtils.formatSize. They are filled outside this class;
	 * updateCacheSizeText touches views, so it belongs on the main thread.
	 */
	long cacheSize;
	long modelSize;

	private View.OnClickListener clickListener = new MineClickListener(this);
	@SuppressLint("HandlerLeak")
	Handler handler = new MineHandler(this);

	private void initTitleBar() {
		TextView leftBack = (TextView) findViewById(R.id.title_left_back);
		leftBack.setVisibility(View.VISIBLE);
		leftBack.setOnClickListener(clickListener);
		TextView titleView = (TextView) findViewById(R.id.title_mid_layout);
		titleView.setText(R.string.mine_acc);
	}

	private void initViews() {
		initTitleBar();
		usernameView = (TextView) findViewById(R.id.tv_username);
		findViewById(R.id.ll_username).setOnClickListener(clickListener);
		revisePwdView = findViewById(R.id.ll_revise_pwd);
		revisePwdView.setOnClickListener(clickListener);
		findViewById(R.id.tv_install).setOnClickListener(clickListener);
		findViewById(R.id.tv_qr_code).setOnClickListener(clickListener);
		findViewById(R.id.tv_cloud).setOnClickListener(clickListener);
		findViewById(R.id.tv_order).setOnClickListener(clickListener);
		cacheSizeView = (TextView) findViewById(R.id.tv_cache_size);
		modelSizeView = (TextView) findViewById(R.id.tv_model_size);
		findViewById(R.id.ll_clear_cache).setOnClickListener(clickListener);
		findViewById(R.id.ll_model_cache).setOnClickListener(clickListener);
		findViewById(R.id.tv_contact_us).setOnClickListener(clickListener);
		findViewById(R.id.tv_about).setOnClickListener(clickListener);
		logoutView = findViewById(R.id.ll_logout);
		logoutView.setOnClickListener(clickListener);
	}

	/**
	 * The change-password entry appears only for mode 0, the account-and-password login mode;
	 * third-party logins hide it. When logged out, the name row shows a login prompt instead.
	 */
	final void refreshUserInfo() {
		if (UserBean.getInstance().bLogin) {
			String username = UserBean.getInstance().name;
			usernameView.setText(username);
			if (UserBean.getInstance().mode == 0) {
				revisePwdView.setVisibility(View.VISIBLE);
			} else {
				revisePwdView.setVisibility(View.GONE);
			}
			logoutView.setVisibility(View.VISIBLE);
		} else {
			usernameView.setText(R.string.mine_login);
			revisePwdView.setVisibility(View.GONE);
			logoutView.setVisibility(View.GONE);
		}
	}

	private void calculateCacheSize() {
		new MineCacheSizeThread(this).start();
	}

	final void updateCacheSizeText() {
		cacheSizeView.setText(CacheUtils.formatSize(cacheSize));
		modelSizeView.setText(CacheUtils.formatSize(modelSize));
	}

	/**
	 * Returns true after it has started LoginActivity, so the caller can stop its own action;
	 * false means a user is logged in.
	 */
	final boolean checkLoginAndRedirect() {
		if (!UserBean.getInstance().bLogin) {
			Intent loginIntent = new Intent(activity, LoginActivity.class);
			startActivity(loginIntent);
			return true;
		}
		return false;
	}

	final void showLogoutDialog() {
		CustomAlertBuilder builder = new CustomAlertBuilder(this);
		builder.setTitle(R.string.prompt);
		builder.setMessage(getString(R.string.prompt_logout));
		builder.setConfirmButton(R.string.confirm,new MineLogoutConfirmListener(this));
		builder.setCancelButton(R.string.cancel,new MineDialogDismissListener(this));
		builder.create().show();
	}

	/**
	 * The progress indicator is shown before the thread starts, so the user sees it for the whole
	 * clearing.
	 */
	final void clearCache() {
		showProgressRes(R.string.clearing);
		new MineClearCacheThread(this).start();
	}

	final void clearModelCache() {
		showProgressRes(R.string.clearing);
		new MineClearModelCacheThread(this).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		activity = this;
		initViews();
		// Runs after initViews, because the size views must exist before the result can be shown.
		// It runs only on create, not on resume.
		calculateCacheSize();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshUserInfo();
	}

}
