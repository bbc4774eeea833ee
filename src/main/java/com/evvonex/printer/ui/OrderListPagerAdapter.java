/*
 * Supplies the order list pager's four tabs, taking each fragment from the activity's tabs list
 * and each title from a fixed array at the same position.
 */
package com.evvonex.printer.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OrderListPagerAdapter extends FragmentPagerAdapter {
	final OrderListActivity activity;

	private String[] titles = { "全部", "待付款", "待发货", "待收货" };

	public OrderListPagerAdapter(OrderListActivity activity, FragmentManager fm) {
		super(fm);

		this.activity = activity;
	}

	@Override
	public int getCount() {
		// tabs must hold one fragment for each of the four titles, in matching order, or getItem
		// fails for the missing positions.
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.tabs.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
