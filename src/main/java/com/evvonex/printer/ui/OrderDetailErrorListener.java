/*
 * Handles a failed order detail request by hiding the progress indicator and showing a fixed
 * failure toast. The VolleyError itself is not inspected.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.util.ToastUtils;

class OrderDetailErrorListener implements Response.ErrorListener {
	final OrderDetailActivity activity;

	OrderDetailErrorListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgress();
		ToastUtils.showMessage(activity.activity, "订单获取失败");
	}
}
