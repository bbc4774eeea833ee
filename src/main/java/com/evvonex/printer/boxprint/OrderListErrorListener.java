/*
 * On a failed order-list request, clears the fragment's loading flag and hides the indicator. The
 * list keeps whatever it showed before.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderListErrorListener implements Response.ErrorListener {
    final OrderListFragment owner;

    OrderListErrorListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.loading = false;
        owner.hideLoading();
    }
}
