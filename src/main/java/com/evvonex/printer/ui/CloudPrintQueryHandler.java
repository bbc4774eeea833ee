package com.evvonex.printer.ui;

import org.apache.http.Header;

import com.evvonex.printer.util.ModelParser;

class CloudPrintQueryHandler extends com.loopj.android.a.g {
	final CloudPrintActivity activity;
	
	CloudPrintQueryHandler(CloudPrintActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody) {
		String strResult = new String(responseBody);
		if (ModelParser.parseMaterialList(strResult, activity.materials)) {
			activity.loadModelInfo();
		} else {
			activity.showOptionsDialog(1);
		}
		activity.dismissProgress();
	}
	
	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.dismissProgress();
		activity.showOptionsDialog(0);
	}
}
