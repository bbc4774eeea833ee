/*
 * Keeps the title, status and selection-icon views of one BoxStickyAdapter row, found once and
 * stored in the row's tag for reuse.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BoxItemViewHolder {
    final BoxStickyAdapter adapter;
    TextView titleView;
    TextView statusView;
    ImageView selectedIcon;

    BoxItemViewHolder(BoxStickyAdapter adapter) {
        this.adapter = adapter;
    }
}
