/*
 * Lays out the about screen, wires the left title button to AboutClickListener, sets the title,
 * and fills the version line from this package's versionName as reported by the package manager.
 */
package com.evvonex.printer.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;

/**
 * About screen: the app's name and version, and a back button.
 */
public class AboutActivity extends BaseActivity {

	/**
	 * The listener is created with the field, so it already exists when initTitleBar hands it to
	 * the back button.
	 */
	private View.OnClickListener clickListener = new AboutClickListener(this);

	private void initTitleBar() {
		TextView backView = (TextView) findViewById(R.id.title_left_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);
		((TextView) findViewById(R.id.title_mid_layout)).setText(R.string.about);
	}

	private void showVersion() {
		TextView versionView = (TextView) findViewById(R.id.txt_version);
		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			// The app name is the first format argument and versionName the second.
			versionView.setText(getString(R.string.about_version, getString(R.string.app_name), versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Both helpers use findViewById, so they must run after setContentView or they would get
		// null.
		initTitleBar();
		showVersion();
	}
}
