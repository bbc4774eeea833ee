/*
 * ListView adapter that draws each OrderSummary as one row: order id, status text, first product's
 * thumbnail, product count, paid total, a contact button and a status-dependent left button. Row
 * views are inflated once and cached in an OrderItemViewHolder kept in the row's tag, and every
 * call rebinds all fields from the order at that position.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.evvonex.printer.R;
import com.evvonex.printer.data.OrderSummary;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {
	
	Context context;
	private ArrayList<OrderSummary> orders;

	/**
	 * One listener instance is shared by the right button of every row.
	 */
	private View.OnClickListener contactListener = new ContactUsClickListener(this);

	public OrderAdapter(Context c, ArrayList<OrderSummary> orders) {
		this.context = c;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		OrderItemViewHolder holder;
		if (v == null) {
			v = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_order, null);
			holder = new OrderItemViewHolder(this);
			holder.titleView = (TextView) v.findViewById(R.id.tv_list_order_id);
			holder.statusView = (TextView) v.findViewById(R.id.tv_list_status);

			holder.logoView = (SmartImageView) v.findViewById(R.id.img_list_thumb);
			holder.descView = (TextView) v.findViewById(R.id.tv_list_total);
			holder.priceView = (TextView) v.findViewById(R.id.tv_list_pay);
			holder.leftButton = (TextView) v.findViewById(R.id.tv_list_left_btn);
			holder.rightButton = (TextView) v.findViewById(R.id.tv_list_right_btn);
			v.setTag(holder);
		} else {
			holder = (OrderItemViewHolder) v.getTag();
		}

		OrderSummary order = orders.get(position);
		// Concatenating with an empty string always yields a String, so the CharSequence overload
		// of setText runs rather than the int resource-id one.
		holder.titleView.setText("" + order.order_id);
		holder.statusView.setText(OrderSummary.getStatusText(order.status));

		// Only the first product's thumbnail is shown, so product_list must hold at least one
		// entry.
		String imgUrl = order.product_list.get(0).thumb;
		holder.logoView.setImageUrl(imgUrl, R.drawable.icon_loading,R.drawable.icon_loading);

		holder.descView.setText("共" + order.product_list.size() + "件");
		// Two decimal places with a minimum width of four, so 12.5 becomes 12.50.
		holder.priceView.setText(String.format("实付款:￥%4.2f", order.total_price));

		holder.rightButton.setText("联系我们");
		holder.rightButton.setOnClickListener(contactListener);

		// The left button's visibility is set for every status so recycled rows reset.
		holder.leftButton.setEnabled(false);
		// Only the waiting-for-payment and waiting-for-receipt statuses show the left button, each
		// with its own label. Closed and any other status hide it.
		switch (order.status) {
		case OrderSummary.STATUS_CLOSE:
			holder.leftButton.setVisibility(View.GONE);
			break;
		case OrderSummary.STATUS_PAY_WAIT:
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.leftButton.setText("立即支付");
			break;
		case OrderSummary.STATUS_WAIT_RECEIVE:
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.leftButton.setText("确认收货");
			break;
		default:
			holder.leftButton.setVisibility(View.GONE);
		}

		return v;
	}
}
