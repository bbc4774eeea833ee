/*
 * Builds the swipe menu shown on each favorites row: one grey item titled with the
 * cancel-favourite string, white 16-size text, and a width taken from the menu_width_long
 * dimension. Because it is the only item it gets index 0, the index FavMenuItemClickListener acts
 * on.
 */
package com.evvonex.printer.boxprint;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.evvonex.printer.R;

class FavMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {
	final FavoriteFragment owner;

	FavMenuCreator(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void create(com.baoyz.swipemenulistview.SwipeMenu menu) {
		com.baoyz.swipemenulistview.SwipeMenuItem deleteItem = new com.baoyz.swipemenulistview.SwipeMenuItem(owner.activity);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xCC, 0xCC, 0xCC)));
		deleteItem.setWidth(owner.getResources().getDimensionPixelSize(R.dimen.menu_width_long));
		deleteItem.setTitle(R.string.fav_cancel);
		deleteItem.setTitleSize(16);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
