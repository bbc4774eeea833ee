/*
 * Handles the box list's title bar: back finishes the screen and the right-hand item opens
 * AddBoxActivity. Clicks from any other view id are ignored.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;

class CloudBoxClickListener implements View.OnClickListener {
    final CloudBoxActivity activity;

    CloudBoxClickListener(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
            case R.id.title_right_item:
                activity.startActivityByClass(AddBoxActivity.class);
                break;
        }
    }
}
