/*
 * Runs on the looper of the thread that created it and turns upload messages into UI work. Message
 * 0 closes the dialog and parses the response into an UploadBean; malformed JSON counts as
 * failure. Message 1 closes it and reports failure, and 2 shows the percentage.
 */
package com.evvonex.printer.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evvonex.printer.bean.UploadBean;

class UploadHandler extends Handler {

	final UploadManager manager;
	
	UploadHandler(UploadManager manager)
	{
		this.manager = manager;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (manager.progressDialog != null) {
				manager.progressDialog.dismiss();
			}
			Gson gson = new Gson();
			try{
				UploadBean uploadData = gson.fromJson(msg.obj.toString(), UploadBean.class);
				manager.callback.onSuccess(uploadData);
			}catch(JsonSyntaxException e)
			{
				manager.callback.onFailure();
			}
			break;
		case 1:
			if (manager.progressDialog != null) {
				manager.progressDialog.dismiss();
			}
			manager.callback.onFailure();
			break;
		case 2:
			manager.progressText.setText(String.format("%d%%", msg.arg1));
			manager.progressBar.setProgress(msg.arg1);
			break;
		}
	}

}
