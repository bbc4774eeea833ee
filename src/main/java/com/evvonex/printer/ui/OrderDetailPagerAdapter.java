/*
 * Supplies the pages of the order detail pager, taking fragments from the activity's fragmentList
 * and tab titles from a fixed two-entry array.
 */
package com.evvonex.printer.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OrderDetailPagerAdapter extends FragmentPagerAdapter {
	final OrderDetailActivity activity;

	private String[] titles = { "订单详情", "订单状态" };

	public OrderDetailPagerAdapter(OrderDetailActivity activity, FragmentManager fm) {
		super(fm);

		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The page count comes from titles, so fragmentList must hold at least two fragments, in
		// the same order as the titles.
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragmentList.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
