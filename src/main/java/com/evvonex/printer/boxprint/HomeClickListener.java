/*
 * Dispatches clicks for HomeFragment's title bar and tab row. The hot and new tabs select
 * themselves, deselect the other and switch the pager to page 0 or 1. The category tab selects
 * itself and opens the category popup, whose dismiss listener clears that selection again. The
 * right title item opens search.
 */
package com.evvonex.printer.boxprint;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.SearchActivity;

class HomeClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    HomeClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.title_right_item:
                this.owner.launchActivity(SearchActivity.class);
                return;
            case R.id.tv_hot:
                v.setSelected(true);
                this.owner.newTab.setSelected(false);
                this.owner.viewPager.setCurrentItem(0);
                return;
            case R.id.tv_new:
                v.setSelected(true);
                this.owner.hotTab.setSelected(false);
                this.owner.viewPager.setCurrentItem(1);
                return;
            case R.id.tv_cate:
                v.setSelected(true);
                this.owner.showCategoryPopup(v);
                return;
            default:
                return;
        }
    }
}
