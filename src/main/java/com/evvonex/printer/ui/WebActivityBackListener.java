/*
 * Finishes the web screen when the title bar's back button is clicked; any other clicked view id
 * is ignored.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class WebActivityBackListener implements View.OnClickListener {
    final WebActivity activity;

    WebActivityBackListener(WebActivity activity) {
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
