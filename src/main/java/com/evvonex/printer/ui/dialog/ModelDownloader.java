/*
 * Fetches a model file into a fixed external-storage directory under a name derived from the MD5
 * of its URL, or reports success at once if that file exists. Otherwise it shows a progress dialog
 * and starts a DownloadTask on a new thread. DownloadHandler later updates the dialog's views and
 * calls the callback through fields shared with this class. The static download method sets the
 * callback first, which the already-present path needs.
 */
package com.evvonex.printer.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.util.CommonUtils;

import java.io.File;

public class ModelDownloader {

	AlertDialog progressDialog;
	TextView progressText;
	ProgressBar progressBar;
	DownloadCallback callback;
	/**
	 * Created with the object, so it handles messages on the thread that constructs the
	 * downloader.
	 */
	Handler handler = new DownloadHandler(this);
    private DialogInterface.OnDismissListener dismissListener = new DialogDismissListener(this);

	private Context context;

	@SuppressLint("NewApi")
	private void showProgressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View progressView = LayoutInflater.from(context).inflate(R.layout.progress, null);
		((TextView) progressView.findViewById(R.id.tv_title)).setText("下载进度");
		progressBar = (ProgressBar) progressView.findViewById(R.id.downProgress);
		progressText = (TextView) progressView.findViewById(R.id.tvProgress);
		builder.setView(progressView);
		builder.setCancelable(true);
		builder.setOnDismissListener(dismissListener);
		progressDialog = builder.show();
	}

    public static void download(Context context, String url, DownloadCallback callback) {
        ModelDownloader downloader = new ModelDownloader();
        downloader.setCallback(callback);
        downloader.startDownload(context, url);
    }

	public void startDownload(Context context, String url) {
        String hash = CommonUtils.md5(url);
        // Hashing the URL gives each URL one fixed file name, so a repeat request finds the
        // existing file.
        String fileName = hash + ".stl.ctm";
        File file = new File(Environment.getExternalStorageDirectory(), "/mohou/model/.tmp/"
                + fileName);
        if (!file.exists()) {
            File dir = new File(Environment.getExternalStorageDirectory(),
                    "/mohou/model/.tmp/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            this.context = context;
            // The dialog, and with it progressText and progressBar, exists before the thread
            // starts, so the first progress message finds them set.
            showProgressDialog();
            DownloadTask task = new DownloadTask(this,url,fileName);
            new Thread(task).start();
        } else {
            callback.onSuccess();
        }
	}

	public void setCallback(DownloadCallback callback) {
		this.callback = callback;
	}
}
