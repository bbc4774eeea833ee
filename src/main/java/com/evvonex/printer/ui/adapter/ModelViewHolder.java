/*
 * Caches the looked-up views of one ModelAdapter row so getView can rebind them after recycling.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

class ModelViewHolder {
    ImageView choice;
    SmartImageView logo;
    TextView title;
    TextView desc;
    final ModelAdapter adapter;

    ModelViewHolder(ModelAdapter adapter) {
        this.adapter = adapter;
    }
}
