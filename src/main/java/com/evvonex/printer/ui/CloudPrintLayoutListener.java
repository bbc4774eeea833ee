/*
 * Waits for the size seek bar's first layout pass, then stores its width as maxWidth on
 * CloudPrintActivity and redraws the size scale at the bar's current progress.
 */
package com.evvonex.printer.ui;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

class CloudPrintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final CloudPrintActivity activity;
	
	CloudPrintLayoutListener(CloudPrintActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		// The listener removes itself first so this runs only once; the width is zero until
		// layout, which is why the code waits for this callback.
		activity.sizeSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		
		activity.maxWidth = activity.sizeSeekBar.getWidth();
		activity.updateSizeScale(activity.sizeSeekBar, activity.sizeSeekBar.getProgress());
	}
}
