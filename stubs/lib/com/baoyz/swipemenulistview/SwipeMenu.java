// Stand-in for the swipe-menu list library (com.baoyz.swipemenulistview), which is not served here.
// SwipeMenu: the items of one row's menu, in the order they were added (the order gives the index the
// click listener receives).
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
