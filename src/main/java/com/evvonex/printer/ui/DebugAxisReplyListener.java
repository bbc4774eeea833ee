/*
 * Raw Volley success callback: onResponse casts the untyped response and passes it to
 * logCloudFileList, which writes it to standard output.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.evvonex.printer.bean.CloudFileBean;

/**
 * Logs the file list. The response must be a CloudFileListData, or the cast throws.
 */
class DebugAxisReplyListener implements Response.Listener {
    final DebugPrinterActivity activity;

    DebugAxisReplyListener(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    public void logCloudFileList(CloudFileBean.CloudFileListData cloudFileList) {
        // What gets printed is whatever CloudFileListData's toString returns.
        System.out.println(cloudFileList);
    }

    @Override
    public void onResponse(Object response) {
        this.logCloudFileList(((CloudFileBean.CloudFileListData) response));
    }
}
