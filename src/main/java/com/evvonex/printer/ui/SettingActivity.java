/*
 * Settings screen that shows the sizes of the general cache and the model cache and lets the user
 * clear either one. onCreate starts a SettingCacheSizeThread on this activity. cacheSize and
 * modelSize are package fields, and refreshSizeViews shows them formatted by CacheUtils. Each
 * clear action shows progress and starts its own thread.
 */
package com.evvonex.printer.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.util.CacheUtils;

public class SettingActivity extends BaseActivity {
	
	private TextView cacheSizeView, modelSizeView;
	
	Activity activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		activity = this;
		initViews();
		// Runs after initViews, so the size text views exist before anything can refresh them.
		calculateSizes();
	}
	
	private View.OnClickListener clickListener = new SettingClickListener(this);
	
	private void initViews() {
		initTitleBar();
		
		// Initialize views.
		findViewById(R.id.ll_clear_cache).setOnClickListener(clickListener);
		findViewById(R.id.ll_model_cache).setOnClickListener(clickListener);
		findViewById(R.id.tv_contact_us).setOnClickListener(clickListener);
		findViewById(R.id.tv_about).setOnClickListener(clickListener);
		
		cacheSizeView = (TextView) findViewById(R.id.tv_cache_size);
		modelSizeView = (TextView) findViewById(R.id.tv_model_size);
	}
	
	private void initTitleBar() {
		TextView backView = (TextView) findViewById(R.id.title_left_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);
		((TextView)findViewById(R.id.title_mid_layout)).setText(R.string.setting);
	}
	
	/**
	 * The handler is built from this activity as a field, so it exists before the size thread
	 * started in onCreate runs.
	 */
	@SuppressLint("HandlerLeak") 
	Handler handler = new SettingHandler(this);
	
	/**
	 * Read by refreshSizeViews. Both start at zero, so a refresh before they are set shows the
	 * formatted zero size.
	 */
	long cacheSize, modelSize;
	
	private void calculateSizes() {
		new SettingCacheSizeThread(this).start();
	}
	
	/**
	 * Sets text on views, so it must run on the UI thread.
	 */
	final void refreshSizeViews() {
		cacheSizeView.setText(CacheUtils.formatSize(cacheSize));
		modelSizeView.setText(CacheUtils.formatSize(modelSize));
	}
	
	/**
	 * Progress is shown first, then the work runs on a new thread so the UI thread is not blocked.
	 */
	final void clearCache() {
		showProgressRes(R.string.clearing);
		
		new SettingClearCacheThread(this).start();
	}
	
	/**
	 * Follows the same pattern as clearCache but starts a separate thread for the model cache.
	 */
	final void clearModelCache() {
		showProgressRes(R.string.clearing);
		
		new SettingClearModelCacheThread(this).start();
	}
}
