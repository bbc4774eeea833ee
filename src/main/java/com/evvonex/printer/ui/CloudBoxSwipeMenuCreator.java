/*
 * Builds the swipe menu for each box row: a single light-grey unbind item, index 0 in
 * CloudBoxSwipeMenuItemListener, whose width comes from the menu_width_long dimension and whose
 * title is white.
 */
package com.evvonex.printer.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.evvonex.printer.R;

class CloudBoxSwipeMenuCreator implements SwipeMenuCreator {
    final CloudBoxActivity activity;

    CloudBoxSwipeMenuCreator(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem unbindItem = new SwipeMenuItem(activity.activity);
        unbindItem.setBackground(new ColorDrawable(Color.rgb(0xcc, 0xcc, 0xcc)));
        // getDimensionPixelSize converts the dimension resource to whole pixels for the current
        // screen density.
        unbindItem.setWidth(activity.getResources().getDimensionPixelSize(R.dimen.menu_width_long));
        unbindItem.setTitle(R.string.unbind);
        unbindItem.setTitleSize(16);
        unbindItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(unbindItem);
    }
}
