/*
 * Shows the search layout only; no views are wired or listened to.
 */
package com.evvonex.printer.ui;

import android.os.Bundle;

import com.evvonex.printer.R;

public class SearchActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
	}
}
