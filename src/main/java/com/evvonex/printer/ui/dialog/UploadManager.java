/*
 * Coordinates one upload. upload creates a manager and stores the callback; if the file exists, it
 * shows a non-cancellable progress dialog and starts a worker thread that posts results back
 * through the shared handler. It also builds the multipart header text sent before the file bytes:
 * a signature field, a Base64 policy field and the file part header.
 */
package com.evvonex.printer.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvonex.printer.R;

import java.io.File;

public class UploadManager {

	/**
	 * Created along with the manager, so it binds to the looper of the thread that calls upload.
	 * The dialog views it updates belong to that thread.
	 */
	Handler handler = new UploadHandler(this);
	private Context context;
	UploadCallback callback;
	ProgressBar progressBar;
	TextView progressText;
	AlertDialog progressDialog;
	
	/**
	 * 创建上传参数：policy和signature
	 */
	String buildPolicyPart(String boundary) {
		StringBuilder res = new StringBuilder();

		// signature
		res.append("--" + boundary + "\r\n");
		res.append("Content-Disposition: form-data; name=\"signature\";\r\n\r\n");
		res.append("reserve\r\n");
		// policy
		res.append("--" + boundary + "\r\n");
		res.append("Content-Disposition: form-data; name=\"policy\";\r\n\r\n");
		res.append(buildPolicy() + "\r\n");

		return res.toString();
	}

	/**
	 * 创建上传参数：file
	 */
	String buildFilePart(String fileName, int length, String boundary) {
		// The caller's length already includes the closing boundary's size.
		StringBuilder res = new StringBuilder();

		// file
		res.append("--" + boundary + "\r\n");
		res.append("Content-Disposition: form-data; name=\"file\"; filename=\""
				+ fileName + "\"\r\n");
		res.append("Content-length: " + length + "\r\n");
		res.append("Content-Type: " + "application/octet-stream" + "\r\n\r\n");

		return res.toString();
	}
	
	private void showProgressDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.progress, null);
		TextView textView = (TextView) view.findViewById(R.id.tv_title);
		textView.setText("上传进度");
		progressBar = (ProgressBar) view.findViewById(R.id.downProgress);
		progressText = (TextView) view.findViewById(R.id.tvProgress);

		builder.setView(view);
		builder.setCancelable(false);
		progressDialog = builder.show();
	}

	private void startUpload(Context context, String fileName)
	{
		File file = new File(fileName);
		// A missing file reports failure at once on the calling thread, with no dialog shown and
		// context left unset.
		if(file.exists())
		{
			this.context = context;
			showProgressDialog();
			FileUploadTask uploadTask = new FileUploadTask(this, file);
			new Thread(uploadTask).start();
		}
		else
		{
			callback.onFailure();
		}
	}
	
	public static void upload(Context context, String fileName, UploadCallback callback)
	{
		UploadManager manager = new UploadManager();
		manager.setCallback(callback);
		manager.startUpload(context, fileName);
	}
	
	/**
	 * 创建policy
	 */
	private String buildPolicy() {
		String policy = "{\"bucket\":\"mohou\",\"expiration\":604800,\"pflag\":"+0+"}";
		System.out.println("policy:" + policy);
		// Base64.DEFAULT wraps lines and ends with a line break, which lands inside the policy
		// field ahead of the CRLF added by buildPolicyPart.
		String string = Base64.encodeToString(policy.getBytes(), Base64.DEFAULT);
		return string;
	}

	public void setCallback(UploadCallback callback) {
		this.callback = callback;
	}


}
