/*
 * Keeps the name, status and default-marker views of one BoxListAdapter row for reuse through the
 * view tag.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.TextView;

class BoxViewHolder {
    final BoxListAdapter adapter;
    TextView nameView;
    TextView statusView;
    TextView defaultView;

    BoxViewHolder(BoxListAdapter adapter) {
        this.adapter = adapter;
    }
}
