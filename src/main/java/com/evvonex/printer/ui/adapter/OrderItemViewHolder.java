/*
 * Keeps the views of one order row for OrderAdapter: title, logo, description, price, status and
 * the two buttons, found once per inflated row.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

class OrderItemViewHolder {
    final OrderAdapter owner;
    TextView titleView;
    SmartImageView logoView;
    TextView descView;
    TextView priceView;
    TextView leftButton;
    TextView statusView;
    TextView rightButton;

    OrderItemViewHolder(OrderAdapter owner) {
        this.owner = owner;
    }
}
