/*
 * Caches one receiver row's views; delete stays null unless the manage-address layout was
 * inflated.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.TextView;

class ReceiverViewHolder {
    TextView person;
    TextView telphone;
    TextView address;

    TextView normal;
    TextView edit;
    TextView delete;
    final ReceiverAdapter adapter;

    ReceiverViewHolder(ReceiverAdapter adapter) {
        this.adapter = adapter;
    }
}
