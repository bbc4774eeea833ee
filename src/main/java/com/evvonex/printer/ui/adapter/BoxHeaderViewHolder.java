/*
 * Keeps the header title view that BoxStickyAdapter inflates once and reuses through the view tag.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.TextView;

class BoxHeaderViewHolder {
    final BoxStickyAdapter adapter;
    TextView titleView;

    BoxHeaderViewHolder(BoxStickyAdapter adapter) {
        this.adapter = adapter;
    }
}
