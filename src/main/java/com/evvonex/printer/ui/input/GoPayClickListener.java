/*
 * Handles clicks on the payment screen by view id. The back title item finishes the activity, and
 * other ids pass through the switch.
 */
package com.evvonex.printer.ui.input;

import android.view.View;

import com.evvonex.printer.R;

class GoPayClickListener implements View.OnClickListener {
    final GoPayActivity activity;

    GoPayClickListener(GoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
        }
    }
}
