package com.evvonex.printer.boxprint;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All four callbacks are empty, so this listener changes nothing in the fragment.
 */
class ImageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final BoxPrintFragment owner;

    ImageLoadingListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
