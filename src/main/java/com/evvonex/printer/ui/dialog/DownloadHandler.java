/*
 * Applies download messages to ModelDownloader's progress views on the looper of the thread that
 * built it. Message 256 carries a percent in arg1 and finishes at 100; message 257 reports
 * failure. Both endings dismiss the progress dialog if present and call the callback.
 */
package com.evvonex.printer.ui.dialog;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
    final ModelDownloader downloader;

    DownloadHandler( ModelDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // progress update, 100 means finished
            case 256: {
                downloader.progressText.setText(String.format("%d%%", msg.arg1));
                downloader.progressBar.setProgress(msg.arg1);
                // Only an exact 100 counts as done; FileDownloader truncates, so 99.9% still reads
                // 99.
                if(msg.arg1 == 100){
                    if(downloader.progressDialog != null) {
                        downloader.progressDialog.dismiss();
                    }
                    downloader.callback.onSuccess();
                }
                break;
            }
            // download failed
            case 257: {
                if(downloader.progressDialog != null) {
                    downloader.progressDialog.dismiss();
                }
                downloader.callback.onFailure();
            }
        }
    }
}
