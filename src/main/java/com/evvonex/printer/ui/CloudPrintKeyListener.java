/*
 * Closes the cloud print size popup on the back key: it clears the size text's selected state,
 * dismisses the popup, drops the reference and consumes the event.
 */
package com.evvonex.printer.ui;

import android.view.KeyEvent;
import android.view.View;

class CloudPrintKeyListener implements View.OnKeyListener {

	final CloudPrintActivity activity;
	
	CloudPrintKeyListener(CloudPrintActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.sizeText.setSelected(false);
			activity.sizePopup.dismiss();
			activity.sizePopup = null;
			return true;
		}
		// Other keys return false, so the view handles them normally.
		return false;
	}

}
