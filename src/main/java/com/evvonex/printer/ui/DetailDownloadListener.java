/*
 * Receives the result of a model download: failure shows a download-failed toast, and success
 * opens the model preview on the detail screen.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.dialog.DownloadCallback;
import com.evvonex.printer.util.ToastUtils;

class DetailDownloadListener implements DownloadCallback {
    final DetailActivity activity;

    DetailDownloadListener(DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        ToastUtils.showMessage(this.activity.activity, R.string.download_fail);
    }

    @Override
    public void onSuccess() {
        this.activity.openModelPreview();
    }
}
