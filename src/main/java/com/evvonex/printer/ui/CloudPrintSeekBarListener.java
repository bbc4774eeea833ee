/*
 * Forwards every progress change of the size seek bar, whether from the user or from code, to
 * CloudPrintActivity.updateSizeScale. Touch start and stop need no action.
 */
package com.evvonex.printer.ui;

import android.widget.SeekBar;

class CloudPrintSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final CloudPrintActivity activity;
	
	CloudPrintSeekBarListener(CloudPrintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean user) {
		activity.updateSizeScale(seekBar, progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
	
}
