/*
 * Connects the model download started by CloudFileFragment.selectFile to the next step: success
 * calls printFile on the fragment, and failure shows a download-failed toast in the fragment's
 * activity.
 */
package com.evvonex.printer.boxprint;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.dialog.DownloadCallback;
import com.evvonex.printer.util.ToastUtils;

class CloudFileDownloadCallback implements DownloadCallback {
    final CloudFileFragment fragment;

    CloudFileDownloadCallback(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void onSuccess() {
        fragment.printFile();
    }

    @Override
    public void onFailure() {
        ToastUtils.showMessage(fragment.activity, R.string.download_fail_model, R.id.ll_toast1);
    }
}
