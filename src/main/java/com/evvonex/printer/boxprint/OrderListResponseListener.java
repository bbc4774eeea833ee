/*
 * Handles the order-list reply. Loading is cleared and the indicator hidden on every reply, but
 * orders are replaced and shown only when code is 1; any other code leaves the previous list.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.data.OrderSummary;

class OrderListResponseListener implements Response.Listener<OrderSummary.OrderSummaryList> {
    final OrderListFragment owner;

    OrderListResponseListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(OrderSummary.OrderSummaryList orderList) {
        owner.loading = false;
        owner.hideLoading();

        if (orderList.code == 1) {
            owner.orders = orderList.getList();
            owner.showOrders();
        }
    }
}
