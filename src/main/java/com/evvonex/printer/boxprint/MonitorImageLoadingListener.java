/*
 * Universal Image Loader callback for BoxPrintFragment's monitor image. The start event turns the
 * fragment's progress indicator on, and each of the three end events turns it off.
 */
package com.evvonex.printer.boxprint;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows the monitor picture's spinner while the picture loads.
 */
class MonitorImageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final BoxPrintFragment owner;

    MonitorImageLoadingListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        owner.setProgressVisible(true);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Completion, failure and cancel all hide the indicator, so how a load ends does not
        // matter.
        owner.setProgressVisible(false);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        owner.setProgressVisible(false);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        owner.setProgressVisible(false);
    }
}
