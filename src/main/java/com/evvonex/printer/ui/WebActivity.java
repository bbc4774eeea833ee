/*
 * Shows the install guide page in a WebView with JavaScript enabled, under a title bar whose back
 * view goes to WebActivityBackListener. progressBar and loadingText are package-visible, and
 * WebActivityPageClient is built with this activity and set as the page client.
 */
package com.evvonex.printer.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvonex.printer.R;

public class WebActivity extends BaseActivity {
	
	ProgressBar progressBar;
	TextView loadingText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		
		initWebView();
	}
	
	private View.OnClickListener clickListener = new WebActivityBackListener(this);
	
	private void initTitleBar() {
		TextView backView = (TextView) findViewById(R.id.title_left_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);
		((TextView)findViewById(R.id.title_mid_layout)).setText(R.string.install_guide);
	}
	
	@SuppressLint("SetJavaScriptEnabled") 
	private void initWebView() {
		// The title bar is set up first so the back view works while the page loads.
		initTitleBar();
		
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		loadingText = (TextView) findViewById(R.id.tv_loading);
		
		WebView webView = (WebView) findViewById(R.id.web_view);
		// JavaScript is turned on for this WebView only; the lint warning is suppressed on the
		// method.
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.loadUrl("http://m.app.example/?act=instrution&op=index");
		// The client receives this activity, which gives it the package-visible progress bar and
		// loading text.
		webView.setWebViewClient(new WebActivityPageClient(this));
	}
}
