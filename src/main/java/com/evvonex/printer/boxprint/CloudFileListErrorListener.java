/*
 * On a failed list request it shows the prompt view's error code 0 and stops the refresh spinner,
 * leaving fileList as it was.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CloudFileListErrorListener implements Response.ErrorListener {
    final CloudFileFragment fragment;

    CloudFileListErrorListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.promptView.showErrorCode(0);
        fragment.stopRefreshing();
        error.printStackTrace();
    }
}
