/*
 * Handles clicks on the about screen: the title bar's back view finishes the AboutActivity it was
 * built with, and any other view id is ignored.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class AboutClickListener implements View.OnClickListener {
	
	final AboutActivity activity;
	
	AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			case R.id.title_left_back:
				activity.finish();
				break;
			
			default:
				break;
		}

	}

}
