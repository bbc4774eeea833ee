/*
 * Handles taps on a local file: a logged-out user is sent to the login screen, otherwise the
 * file's path is remembered and the file is uploaded, with FileUploadCallback handling the result.
 */
package com.evvonex.printer.boxprint;

import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.ui.LoginActivity;
import com.evvonex.printer.ui.dialog.UploadManager;

class FileItemClickListener implements AdapterView.OnItemClickListener {
	final ModelFileFragment owner;

	FileItemClickListener(ModelFileFragment owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
		if (!UserBean.getInstance().bLogin) {
			owner.launchActivity(LoginActivity.class);
		} else {
			FileItem item = owner.fileItems.get(pos);
			// selectedPath must be set before the upload starts because openModel later reads it
			// to build the FileBean.
			owner.selectedPath = item.path;
			UploadManager.upload(owner.context, item.path, new FileUploadCallback(this));
		}
	}
}
