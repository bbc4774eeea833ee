/*
 * Keeps the title, status icon and connection-type icon of one BoxPopAdapter row so a recycled row
 * needs no new view lookups.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BoxPopViewHolder {
    final BoxPopAdapter adapter;
    TextView titleView;
    ImageView statusIcon;
    ImageView webTypeIcon;

    BoxPopViewHolder(BoxPopAdapter adapter) {
        this.adapter = adapter;
    }
}
