/*
 * Builds two swipe actions for each cloud file row, a grey rename button and a red delete button,
 * each as wide as the menu_width dimension with 16-size white titles.
 */
package com.evvonex.printer.boxprint;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.evvonex.printer.R;

class CloudFileMenuCreator implements SwipeMenuCreator {
    final CloudFileFragment fragment;

    CloudFileMenuCreator(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        // create "rename" item
        SwipeMenuItem renameItem = new SwipeMenuItem(fragment.activity);
        // Items are indexed in the order they are added, so rename is index 0 and delete is index
        // 1 when a menu click is reported.
        renameItem.setBackground(new ColorDrawable(Color.rgb(0xCC, 0xCC, 0xCC)));
        renameItem.setWidth(fragment.getResources().getDimensionPixelSize(R.dimen.menu_width));
        renameItem.setTitleSize(16);
        renameItem.setTitleColor(Color.WHITE);
        // The icons carry the label, since neither item sets a title.
        renameItem.setIcon(R.drawable.btn_file_rename);
        menu.addMenuItem(renameItem);

        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.activity);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x00, 0x00)));
        deleteItem.setWidth(fragment.getResources().getDimensionPixelSize(R.dimen.menu_width));
        deleteItem.setTitleSize(16);
        deleteItem.setTitleColor(Color.WHITE);
        deleteItem.setIcon(R.drawable.btn_file_del);
        menu.addMenuItem(deleteItem);
    }
}
