/*
 * Receives the outcome of an upload: parsed response or failure.
 */
package com.evvonex.printer.ui.dialog;

import com.evvonex.printer.bean.UploadBean;

public interface UploadCallback {

	void onFailure();
	void onSuccess(UploadBean uploadData);
	
}
