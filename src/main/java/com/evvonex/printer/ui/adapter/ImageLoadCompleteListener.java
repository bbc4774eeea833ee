/*
 * Hides a page's progress wheel once Universal Image Loader finishes loading the page's image;
 * ImagePagerAdapter creates one of these for each page. Only completion is handled, so after a
 * failed or cancelled load the wheel stays visible.
 */
package com.evvonex.printer.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.evvonex.printer.ui.widget.ProgressWheel;

class ImageLoadCompleteListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ImagePagerAdapter adapter;
    final ProgressWheel progressWheel;

    ImageLoadCompleteListener(ImagePagerAdapter adapter, ProgressWheel progressWheel) {
        super();
        this.adapter = adapter;
        this.progressWheel = progressWheel;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressWheel.setVisibility(View.GONE);
    }
}
