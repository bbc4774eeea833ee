/*
 * ViewPager page-change callback for ImageActivity. All three methods are empty, so scroll,
 * selection and state events have no effect.
 */
package com.evvonex.printer.ui;

import android.support.v4.view.ViewPager;

/**
 * The image pager's page listener. The screen keeps no page state and shows no page indicator,
 * so a page change needs nothing from it.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ImageActivity activity;

	PageChangeListener(ImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
