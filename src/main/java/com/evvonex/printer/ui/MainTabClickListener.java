/*
 * Switches the main screen's tabs. Each tab button carries its index as a tag. A click on another
 * tab moves the selected look, swaps the fragments with a slide animation and records the new
 * current tab.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class MainTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer that indexes both tabButtons and fragments.
        int tab = (Integer) view.getTag();
        // A click on the tab already shown does nothing.
        if (tab != this.activity.currentTab) {
            this.activity.tabButtons[this.activity.currentTab].setSelected(false);
            this.activity.tabButtons[tab].setSelected(true);
            // Slide in the direction of the newly selected tab
            if (tab > this.activity.currentTab) {
                this.activity.switchFragment(this.activity.fragments[this.activity.currentTab], this.activity.fragments[tab], R.anim.push_left_in, R.anim.push_left_out);
            } else {
                this.activity.switchFragment(this.activity.fragments[this.activity.currentTab], this.activity.fragments[tab], R.anim.push_right_in, R.anim.push_right_out);
            }

            // currentTab is updated last because the lines above still need the old index to
            // deselect it and to pick the outgoing fragment. Going from tab 0 to tab 2 runs the
            // push_left animations and sets currentTab to 2.
            this.activity.currentTab = tab;
        }
    }
}
