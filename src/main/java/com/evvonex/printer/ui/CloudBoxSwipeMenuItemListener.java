/*
 * Routes a swipe menu click: index 0, the unbind item, looks up the row's box in BoxManager's
 * cloud list and asks the activity to confirm unbinding.
 */
package com.evvonex.printer.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;

class CloudBoxSwipeMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final CloudBoxActivity activity;

    CloudBoxSwipeMenuItemListener(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                BoxSummary box = BoxManager.getInstance().getCloudBoxList().get(position);
                activity.showUnbindConfirm(box.boxid);
                break;
        }
        // Returning false lets the swipe list close the menu after the click.
        return false;
    }
}
