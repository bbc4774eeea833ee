/*
 * Caches one grid cell's title text and thumbnail image, found by id once at construction so each
 * bind skips the view lookup, and keeps the adapter that created it.
 */
package com.evvonex.printer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.evvonex.printer.R;

public class GridModelViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    SmartImageView thumb;

    final GridModelAdapter adapter;

    public GridModelViewHolder(GridModelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.tv_list_title);
        thumb = (SmartImageView) view.findViewById(R.id.img_list_thumb);
    }
}
