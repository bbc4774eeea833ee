/*
 * Async HTTP handler that checks the reply against the activity's materials list. A passing check
 * refreshes the material labels; a failed check and a failed request both show prompt 0.
 */
package com.evvonex.printer.ui;

import org.apache.http.Header;

import com.evvonex.printer.util.ModelParser;

class CloudPrintPriceHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final CloudPrintActivity activity;
	
	CloudPrintPriceHandler(CloudPrintActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String strResult = new String(responseBody);
		if (ModelParser.checkMaterialList(strResult, activity.materials)) {
			activity.refreshMaterialLabels();
		} else {
			activity.showPrompt(0);
		}
		// On success the progress closes after the labels or prompt update, and on failure it
		// closes first; it is dismissed on every path.
		activity.dismissProgress();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.dismissProgress();
		activity.showPrompt(0);
	}
}
