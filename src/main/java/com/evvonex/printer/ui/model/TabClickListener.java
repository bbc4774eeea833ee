/*
 * Switches the model screen's tabs. The tapped view's tag is the index into both tabButtons and
 * tabFragments, so the two arrays must line up.
 */
package com.evvonex.printer.ui.model;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.util.FragmentUtils;

class TabClickListener implements View.OnClickListener {
    final ModelViewActivity activity;

    TabClickListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer; a missing tag throws on unboxing.
        int index = (Integer) v.getTag();
        // A tap on any tab first unfolds a folded tab area.
        if (!activity.foldButton.isShown()) {
            activity.showTabs();
        }
        activity.tabButtons[activity.currentTab].setSelected(false);
        activity.tabButtons[index].setSelected(true);
        if (index != activity.currentTab) {
            // A higher index uses the push_left animations and a lower one push_right, so 0 to 2
            // slides left. Tapping the current tab swaps nothing.
            if (index > activity.currentTab) {
                FragmentUtils.switchFragment(activity.getSupportFragmentManager(), R.id.fl_model_tab, activity.tabFragments[activity.currentTab], activity.tabFragments[index], R.anim.push_left_in, R.anim.push_left_out);
            } else {
                FragmentUtils.switchFragment(activity.getSupportFragmentManager(), R.id.fl_model_tab, activity.tabFragments[activity.currentTab], activity.tabFragments[index], R.anim.push_right_in, R.anim.push_right_out);
            }
            activity.currentTab = index;
            activity.updateSizeText();
        }
    }
}
