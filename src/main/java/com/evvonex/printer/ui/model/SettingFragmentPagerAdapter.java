/*
 * Serves the activity's prebuilt settings fragments to the pager by position, taking the count
 * from the length of the fragment array.
 */
package com.evvonex.printer.ui.model;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class SettingFragmentPagerAdapter extends FragmentPagerAdapter {
    final PrintSettingActivity activity;

    public SettingFragmentPagerAdapter(PrintSettingActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance made in initPager instead of creating one, so positions 0..2 map to
        // the fragments made with indexes 0..2.
        return activity.fragments[position];
    }
}
