/*
 * Fills the cloud file list from a parsed reply.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.CloudFileBean.CloudFileListData;

class CloudFileListResponseListener implements Response.Listener<CloudFileListData> {
    final CloudFileFragment fragment;

    CloudFileListResponseListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    public void handleFileList(CloudFileListData data) {
        // Code 1 means success: the list is replaced with the reply's items, or left empty with an
        // upload-your-model prompt when there are none. Any other code shows error code 1 and
        // keeps the old list. Both paths stop the spinner.
        if (data.code == 1) {
            fragment.fileList.clear();
            if (data.data.size() > 0) {
                fragment.fileList.addAll(data.data);
            } else {
                fragment.promptView.showMessage(fragment.getString(R.string.prompt_upload_model));
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.promptView.showErrorCode(1);
        }
        fragment.stopRefreshing();
    }

    @Override
    public void onResponse(CloudFileListData response) {
        handleFileList(response);
    }
}
