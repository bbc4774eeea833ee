/*
 * Turns image-loader download progress into an angle on a ProgressWheel, keeping the adapter it
 * was made for.
 */
package com.evvonex.printer.ui.adapter;

import android.view.View;

import com.evvonex.printer.ui.widget.ProgressWheel;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class DownloadProgressListener implements ImageLoadingProgressListener {
    final ImagePagerAdapter adapter;
    final ProgressWheel wheel;

    DownloadProgressListener(ImagePagerAdapter adapter,ProgressWheel progress){
        this.adapter = adapter;
        this.wheel = progress;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Scales to 0–360 degrees in long arithmetic so large byte counts cannot overflow an int:
        // 10,000,000 of 20,000,000 gives 3,600,000,000 / 20,000,000 = 180.
        wheel.setProgress((int) (360L * current / total));
    }
}
