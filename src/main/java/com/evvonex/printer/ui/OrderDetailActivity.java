/*
 * Shows one order, identified by the order_pay_id extra, in two tabs: order info and order status.
 * onCreate builds the pager before requesting the detail, so the fragments in fragmentList already
 * exist when OrderDetailResponseListener receives the GET response. Errors go to
 * OrderDetailErrorListener. The order id and the UserBean token are sent in the query string.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.boxprint.BaseFragment;
import com.evvonex.printer.boxprint.OrderInfoFragment;
import com.evvonex.printer.boxprint.OrderStatusFragment;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.OrderInfo.OrderInfoData;
import com.evvonex.printer.util.GsonRequest;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseFragmentActivity {

	Activity activity;

	private String orderPayId;

	/**
	 * Index 0 is the info fragment and index 1 the status fragment. The field is package-private
	 * so the pager adapter and listeners can read it.
	 */
	ArrayList<BaseFragment> fragmentList;

	private View.OnClickListener clickListener = new OrderDetailClickListener(this);

	private void initTitleBar() {
		TextView leftBack = (TextView) findViewById(R.id.title_left_back);
		leftBack.setVisibility(View.VISIBLE);
		leftBack.setOnClickListener(clickListener);
		TextView title = (TextView) findViewById(R.id.title_mid_layout);
		title.setText("订单详情");
	}

	private void initParams() {
		activity = this;
		Intent intent = getIntent();
		this.orderPayId = intent.getStringExtra("order_pay_id");
	}

	private void loadOrderDetail() {
		// The loading indicator is shown before the request is queued.
		showLoading();
		String url = "https://m.printcloud.example/api/?act=order&op=getdetail&order_pay_id=" + orderPayId
				+ "&token=" + UserBean.getInstance().token;
		// GET with no body parameters; everything the server needs is already in the URL.
		GsonRequest<OrderInfoData> gsonRequest = new GsonRequest<OrderInfoData>(
				Request.Method.GET, url, OrderInfoData.class, null, null,
				new OrderDetailResponseListener(this),
				new OrderDetailErrorListener(this));
		sendRequest(gsonRequest);
	}

	private void initViewPager() {
		fragmentList = new ArrayList<BaseFragment>();
		fragmentList.add(new OrderInfoFragment());
		fragmentList.add(new OrderStatusFragment());
		OrderDetailPagerAdapter viewpageAdapter = new OrderDetailPagerAdapter(
				this, getSupportFragmentManager());
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(viewpageAdapter);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		initTitleBar();
		initParams();
		initViewPager();
		loadOrderDetail();
	}

}
