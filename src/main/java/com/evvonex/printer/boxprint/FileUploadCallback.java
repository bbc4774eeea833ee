/*
 * Result of uploading a tapped local file: on success with status 0 it asks the fragment to
 * register the upload through uploadFile; a failure or any other status shows the upload-failed
 * toast.
 */
package com.evvonex.printer.boxprint;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.UploadBean;
import com.evvonex.printer.ui.dialog.UploadCallback;
import com.evvonex.printer.util.ToastUtils;

class FileUploadCallback implements UploadCallback {
	final FileItemClickListener owner;

	FileUploadCallback(FileItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure() {
		ToastUtils.showMessage(owner.owner.getActivity(), R.string.upload_fail, R.id.ll_toast1);
	}

	@Override
	public void onSuccess(UploadBean bean) {
		// bean is read without a null check, so onSuccess expects a non-null UploadBean.
		if (bean.status == 0) {
			owner.owner.uploadFile(bean);
		} else {
			ToastUtils.showMessage(owner.owner.getActivity(), R.string.upload_fail, R.id.ll_toast1);
		}
	}
}
