/*
 * Turns off pull-to-refresh while a row is being swiped and turns it back on when the swipe ends,
 * so a sideways swipe does not start a refresh.
 */
package com.evvonex.printer.ui;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class CloudBoxSwipeStateListener implements SwipeMenuListView.OnSwipeListener {
    final CloudBoxActivity activity;

    CloudBoxSwipeStateListener(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int position) {
        activity.refreshLayout.setEnabled(false);
    }

    @Override
    public void onSwipeEnd(int position) {
        activity.refreshLayout.setEnabled(true);
    }
}
