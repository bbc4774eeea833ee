/*
 * Adapts BaseActivity to ActivityRefreshCallback: each refresh request from a widget becomes a
 * call to the activity's onRetry.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.ui.widget.ActivityRefreshCallback;

class BaseActivityCallback implements ActivityRefreshCallback {
    final BaseActivity activity;

    BaseActivityCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void refresh() {
        this.activity.onRetry();
    }
}
