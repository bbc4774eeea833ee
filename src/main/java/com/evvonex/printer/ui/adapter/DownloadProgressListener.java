package com.evvonex.printer.ui.adapter;

import android.view.View;

import com.a.a.b.a.g;
import com.evvonex.printer.ui.widget.ProgressWheel;

class DownloadProgressListener implements g {
    final ImagePagerAdapter downloader;
    final ProgressWheel wheel;

    DownloadProgressListener(ImagePagerAdapter adapter,ProgressWheel progress){
        this.downloader = adapter;
        this.wheel = progress;
    }

    /**
     * Scales current/total onto the wheel's 0 to 360 range; e.g. 50 of 200 gives 90.
     */
    @Override
    public void a(String imageUri, View view, int current, int total) {
        wheel.setProgress((360 * current) / total);
    }
}
