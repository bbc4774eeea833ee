/*
 * Swipe menu click handler for cloud files that acts on no item; returning false lets the swipe
 * menu library close the open menu after the click.
 */
package com.evvonex.printer.boxprint;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class CloudFileMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final CloudFileFragment fragment;

    CloudFileMenuItemListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        return false;
    }
}
