// Plain stand-in for the app's QR scanner screen (com.google.zxing.client.activity, a camera module that is not
// in the tree): there is no camera, so the text the camera would have read from the box's QR code comes in the
// intent extra EXTRA_CODE. Without it the screen stays empty until the user goes back, as a scanner that reads
// nothing would.
package com.google.zxing.client.activity;

import android.app.Activity;
import android.os.Bundle;

public class QrScannerActivity extends Activity {

    /** The scanned text, standing in for the camera. */
    public static final String EXTRA_CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        if (code != null) {
            onScanned(code);
        }
    }

    /**
     * After a scan the scanner module binds the box (POST ApiUrl.SCAN_BIND_URL, answer BindResponseData) and on
     * success sends the "box_bind" broadcast with extra "boxid" (data.boxid) that BoxPartsFragment waits for.
     * That bind is the wizard's job (issue 6); until it is written here the scan only closes the screen.
     */
    void onScanned(String code) {
        finish();
    }
}
