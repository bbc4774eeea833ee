/*
 * Fills the order detail tabs from the server reply. The progress indicator is hidden first. Code
 * 1 passes the order data to the info fragment and its status and order time to the status
 * fragment; any other code shows the server's msg.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.evvonex.printer.boxprint.OrderInfoFragment;
import com.evvonex.printer.boxprint.OrderStatusFragment;
import com.evvonex.printer.data.OrderInfo.OrderInfoData;
import com.evvonex.printer.util.ToastUtils;

class OrderDetailResponseListener implements Response.Listener<OrderInfoData> {
	final OrderDetailActivity activity;

	OrderDetailResponseListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(OrderInfoData response) {
		activity.dismissProgress();
		// The casts require fragmentList to hold an OrderInfoFragment at index 0 and an
		// OrderStatusFragment at index 1.
		if (response.code == 1) {
			((OrderInfoFragment) activity.fragmentList.get(0)).showOrder(response.data);
			((OrderStatusFragment) activity.fragmentList.get(1)).updateStatus(response.data.status, response.data.order_time);
		} else {
			ToastUtils.showMessage(activity.activity, response.msg);
		}
	}
}
