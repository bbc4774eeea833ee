/*
 * Shows the user's orders in four tabs, one OrderListFragment per order state, and opens first the
 * tab that matches the intent_state extra.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.boxprint.OrderListFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class OrderListActivity extends BaseFragmentActivity {

	private Activity activity;
	private int orderState = 0;
	private int initialTab;

	ArrayList<OrderListFragment> tabs;

	private View.OnClickListener clickListener = new OrderListClickListener(this);

	private void initViews() {
		TextView leftback = (TextView) findViewById(R.id.title_left_back);
		leftback.setVisibility(View.VISIBLE);
		leftback.setOnClickListener(clickListener);
		TextView title = (TextView) findViewById(R.id.title_mid_layout);
		title.setText("我的订单");
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new OrderListPagerAdapter(this,
				getSupportFragmentManager()));
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
		indicator.setCurrentItem(initialTab);
	}

	private void initParams() {
		activity = this;
		Intent intent = getIntent();
		orderState = intent.getIntExtra("intent_state", 0);
		// Maps tab position to state: tab 0 is state 0, tab 1 state 2, tab 2 state 1 and tab 3
		// state 3. For intent_state 1, the loop sets initialTab to 2 and only that fragment gets
		// true as its second argument. A state that matches no tab leaves initialTab at 0 and
		// passes false to every fragment.
		int[] states = { 0, 2, 1, 3 };
		tabs = new ArrayList<OrderListFragment>();
		for (int i = 0; i < states.length; ++i) {
			if (states[i] == orderState) {
				initialTab = i;
			}
			tabs.add(OrderListFragment.newInstance(states[i],
					states[i] == orderState));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		// Must run before initViews, which reads initialTab and builds the adapter with this
		// activity after tabs has been filled.
		initParams();
		initViews();
	}

}
