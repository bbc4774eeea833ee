/*
 * Error callback for the add-model request from uploadFile: it hides the loading indicator and
 * still calls openModel with the upload result, so a failed registration does not stop the model
 * from opening.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.bean.UploadBean;

class UploadErrorListener implements Response.ErrorListener {
	final ModelFileFragment owner;
	final UploadBean bean;

	UploadErrorListener(ModelFileFragment owner, UploadBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	public void onErrorResponse(VolleyError error) {
		owner.hideLoading();
		owner.openModel(bean);
	}
}
