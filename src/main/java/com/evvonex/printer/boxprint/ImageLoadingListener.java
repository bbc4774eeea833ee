package com.evvonex.printer.boxprint;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All four callbacks are empty, so this listener changes nothing in the fragment.
 */
class ImageLoadingListener implements com.a.a.b.a.f {
    final BoxPrintFragment owner;

    ImageLoadingListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
    }

    @Override
    public void a(String imageUri, View view, com.a.a.b.a.c_2 failReason) {
    }

    @Override
    public void b(String imageUri, View view) {
    }
}
