// Stand-in for the swipe-menu list library (com.baoyz.swipemenulistview), which is not served here.
// SwipeMenuCreator: fills the menu of one row; SwipeMenuListView asks it once for each row view it builds.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
