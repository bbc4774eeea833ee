/*
 * Provides two pages of model grids. Each page's position becomes its sort type, so page 0 fetches
 * order 2 and page 1 fetches order 1.
 */
package com.evvonex.printer.boxprint;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ModelPagerAdapter extends FragmentPagerAdapter {
    final HomeFragment fragment;

    public ModelPagerAdapter(HomeFragment homeFragment, FragmentManager fm) {
        super(fm);
        fragment = homeFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return ModelGridFragment.newInstance(position);
    }
}
