package com.evvonex.printer.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.evvonex.printer.ui.widget.ProgressWheel;

class ImageLoadCompleteListener extends com.a.a.b.a.n {
    final ImagePagerAdapter adapter;
    final ProgressWheel progressWheel;

    ImageLoadCompleteListener(ImagePagerAdapter adapter, ProgressWheel progressWheel) {
        super();
        this.adapter = adapter;
        this.progressWheel = progressWheel;
    }

    /**
     * Hides this page's progress wheel; the image arguments are not used.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        progressWheel.setVisibility(View.GONE);
    }
}
