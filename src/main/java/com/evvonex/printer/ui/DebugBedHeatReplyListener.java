/*
 * Untyped Volley success callback. onResponse casts the response and passes it to
 * logCloudFileList, which prints it with System.out.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.evvonex.printer.bean.CloudFileBean;

/**
 * Logs the cloud file list. The request must deliver a CloudFileListData, or the cast throws.
 */
class DebugBedHeatReplyListener implements Response.Listener {
    final DebugPrinterActivity activity;

    DebugBedHeatReplyListener(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    public void logCloudFileList(CloudFileBean.CloudFileListData cloudFileList) {
        // The printed text is CloudFileListData's toString form.
        System.out.println(cloudFileList);
    }

    @Override
    public void onResponse(Object response) {
        this.logCloudFileList(((CloudFileBean.CloudFileListData) response));
    }
}
