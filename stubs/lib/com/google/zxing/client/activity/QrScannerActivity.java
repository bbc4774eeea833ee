// Plain stand-in for the app's QR scanner screen (com.google.zxing.client.activity, a camera module that is not
// in the tree): there is no camera, so the text the camera would have read from the box's QR code comes in the
// intent extra EXTRA_CODE. Without it the screen stays empty until the user goes back, as a scanner that reads
// nothing would. With it the screen does what the scanner module did after a scan: it binds the box to the user.
package com.google.zxing.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BindResponseData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.RequestHelper;

import java.util.HashMap;
import java.util.Map;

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
     * Binds the scanned box (POST ApiUrl.SCAN_BIND_URL, answer BindResponseData); on success sends the "box_bind"
     * broadcast with extra "boxid" (data.boxid) that BoxPartsFragment waits for, else shows the cloud's msg.
     * Either way the screen then closes.
     */
    void onScanned(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", code);
        params.put("token", UserBean.getInstance().token);
        params.put("device_type", "android");
        RequestHelper.addRequest(new GsonRequest<>(Request.Method.POST, ApiUrl.SCAN_BIND_URL, BindResponseData.class,
                params, null, response -> {
                    if (response.code == 0) {
                        sendBroadcast(new Intent("box_bind").putExtra("boxid", response.data.boxid));
                    } else {
                        Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }, error -> {
                    Toast.makeText(this, R.string.net_failure, Toast.LENGTH_SHORT).show();
                    finish();
                }), this);
    }
}
