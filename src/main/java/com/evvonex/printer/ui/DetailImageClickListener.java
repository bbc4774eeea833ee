/*
 * One click handler is made per image, holding that image's index. A tap starts ImageActivity with
 * the model's large-image list under "images" and the index under "position".
 */
package com.evvonex.printer.ui;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * Opens the full-screen image viewer on the model's large images, at the tapped one.
 */
class DetailImageClickListener implements View.OnClickListener {
    final DetailActivity activity;
    final int position;

    DetailImageClickListener(DetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImageActivity.class);
        // The cast needs the list object to implement Serializable; otherwise it throws
        // ClassCastException here.
        intent.putExtra("images", (Serializable) activity.modelInfo.getThumbLarge());
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
