/*
 * Success callback for the add-model request: it hides the loading indicator and opens the
 * uploaded model through openModel with the upload result kept at construction; the ResponseData
 * content is never examined.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.bean.UploadBean;

class UploadSuccessListener implements Response.Listener<ResponseData> {
	final ModelFileFragment owner;
	final UploadBean bean;

	UploadSuccessListener(ModelFileFragment owner, UploadBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	public void handleResponse(ResponseData response) {
		owner.hideLoading();
		owner.openModel(bean);
	}

	public void onResponse(ResponseData response) {
		handleResponse(response);
	}
}
