/*
 * Async HTTP handler for the material-list request. It parses the body into the activity's
 * materials list, then loads model info on success or shows prompt 1 when parsing fails; a failed
 * request shows prompt 0.
 */
package com.evvonex.printer.ui;

import org.apache.http.Header;

import com.evvonex.printer.util.ModelParser;

class CloudPrintMaterialListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final CloudPrintActivity activity;
	
	CloudPrintMaterialListHandler(CloudPrintActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The body is decoded with the platform default charset.
		String strResult = new String(responseBody);
		if (ModelParser.parseMaterialList(strResult, activity.materials)) {
			activity.loadModelInfo();
		} else {
			activity.showPrompt(1);
		}
		// The progress is dismissed after either parse branch, so it closes whether or not parsing
		// worked.
		activity.dismissProgress();
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.dismissProgress();
		activity.showPrompt(0);
	}
}
