/*
 * Maps the top tab buttons to pager pages: rb_top_left goes to 0, rb_top_mid to 1, and any other
 * id to 2.
 */
package com.evvonex.printer.ui.model;

import android.widget.RadioGroup;

import com.evvonex.printer.R;

class SettingCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PrintSettingActivity activity;

    SettingCheckedListener(PrintSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        if (checkId == R.id.rb_top_left) {
            activity.viewPager.setCurrentItem(0);
        } else if (checkId == R.id.rb_top_mid) {
            activity.viewPager.setCurrentItem(1);
        } else {
            // This includes -1, which a RadioGroup reports when its check is cleared.
            activity.viewPager.setCurrentItem(2);
        }
    }
}
