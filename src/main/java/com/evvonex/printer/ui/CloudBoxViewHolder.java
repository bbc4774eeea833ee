/*
 * Holds a list row's name and status views so CloudBoxAdapter looks them up only once.
 */
package com.evvonex.printer.ui;

import android.widget.TextView;

class CloudBoxViewHolder {
    final CloudBoxAdapter adapter;

    CloudBoxViewHolder(CloudBoxAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView statusView;
}
