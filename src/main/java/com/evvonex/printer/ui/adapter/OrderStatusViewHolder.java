/*
 * Keeps the views of one OrderStatusAdapter row: the title layout with its title, logo and time,
 * and the status layout with its text and connecting line.
 */
package com.evvonex.printer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderStatusViewHolder {
    final OrderStatusAdapter adapter;
    LinearLayout titleLayout;
    LinearLayout statusLayout;
    TextView titleView;
    ImageView logoView;
    TextView descView;
    TextView statusView;
    View lineView;

    OrderStatusViewHolder(OrderStatusAdapter adapter) {
        this.adapter = adapter;
    }
}
