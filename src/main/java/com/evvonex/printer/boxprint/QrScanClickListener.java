/*
 * Starts QrScannerActivity from the box-parts fragment when its next-step button is tapped. No
 * result is requested; the fragment checks its box-bound flag when it resumes instead.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.activity.QrScannerActivity;

class QrScanClickListener implements View.OnClickListener {
    
    final BoxPartsFragment fragment;

    QrScanClickListener(BoxPartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), QrScannerActivity.class);
        fragment.startActivity(intent);
    }
}
