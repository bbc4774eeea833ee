/*
 * Handles clicks in ModelPagerFragment's header. The three tabs move the view pager to pages 0, 1
 * and 2 and move the selected highlight to the clicked tab. The back item finishes the host
 * activity, the right title item opens MineActivity, and other ids are ignored.
 */
package com.evvonex.printer.boxprint;

import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.MineActivity;

class TabClickListener implements View.OnClickListener {
    final ModelPagerFragment owner;

    TabClickListener(ModelPagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fav:
                // Clear the old tab before selecting the new one (the same tab stays selected),
                // then store it, so owner.selectedTab must already be set before the first click.
                owner.selectedTab.setSelected(false);
                view.setSelected(true);
                // Page indexes follow tab order: fav is 0, cloud is 1 and local is 2. Reordering
                // the pager's pages means changing these numbers too.
                owner.viewPager.setCurrentItem(0);
                owner.selectedTab = (TextView) view;

                break;
            case R.id.tv_cloud:
                owner.selectedTab.setSelected(false);
                view.setSelected(true);
                owner.viewPager.setCurrentItem(1);
                owner.selectedTab = (TextView) view;

                break;
            case R.id.tv_local:
                owner.selectedTab.setSelected(false);
                view.setSelected(true);
                owner.viewPager.setCurrentItem(2);
                owner.selectedTab = (TextView) view;

                break;
            case R.id.title_left_back:
                owner.getActivity().finish();
                break;
            case R.id.title_right_item:
                owner.launchActivity(MineActivity.class);
                break;
        }
    }
}
