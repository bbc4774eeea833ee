/*
 * Feeds a ViewPager from a list of BaseFragment that the caller owns: the page count and each page
 * come straight from that list.
 */
package com.evvonex.printer.boxprint;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter with one page per fragment in the given list.
 */
class FragmentListPagerAdapter extends FragmentPagerAdapter {
    final ModelPagerFragment owner;

    private List<BaseFragment> fragments;//每个Fragment对应一个Page

    public FragmentListPagerAdapter(ModelPagerFragment owner, FragmentManager fm, List fragments) {
        super(fm);
        this.owner = owner;
        // The list is held by reference, so changes to it change the page count.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) { //获取对应Fragment
        // position must lie in 0..size-1; FragmentPagerAdapter calls this only for a page it has
        // no fragment for yet, so changing the list at an index whose page already exists does not
        // replace that page.
        return fragments.get(position);
    }
}
