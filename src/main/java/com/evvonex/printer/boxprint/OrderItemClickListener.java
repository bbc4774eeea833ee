/*
 * Opens details for a tapped row. It takes the OrderSummary at that position from the fragment's
 * orders list, the same list the adapter was built from, and starts OrderDetailActivity with
 * order_pay_id passed as a string extra.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.data.OrderSummary;
import com.evvonex.printer.ui.OrderDetailActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment owner;

    OrderItemClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        OrderSummary order = owner.orders.get(position);
        long detailId = order.order_pay_id;

        Intent intent = new Intent(owner.activity, OrderDetailActivity.class);
        intent.putExtra("order_pay_id", "" + detailId);
        owner.startActivity(intent);
    }
}
