/*
 * Keeps the thumbnail, name, time and size views of one CloudFileAdapter row; the public fields
 * can be read and set outside this package.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

public class CloudFileViewHolder {
    final CloudFileAdapter adapter;
    public SmartImageView thumbView;
    public TextView nameView;
    public TextView timeView;
    public TextView sizeView;

    public CloudFileViewHolder(CloudFileAdapter adapter) {
        this.adapter = adapter;
    }
}
