package com.evvonex.printer.boxprint;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.evvonex.printer.R;

class FavMenuCreator implements com.baoyz.swipemenulistview.d {
	final FavoriteFragment owner;

	FavMenuCreator(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void a(com.baoyz.swipemenulistview.b_2 menu) {
		com.baoyz.swipemenulistview.e deleteItem = new com.baoyz.swipemenulistview.e(owner.activity);
		deleteItem.a(new ColorDrawable(Color.rgb(0xCC, 0xCC, 0xCC)));
		deleteItem.e(owner.getResources().getDimensionPixelSize(R.dimen.menu_width_long));
		deleteItem.c(R.string.fav_cancel);
		deleteItem.a(16);
		deleteItem.b(Color.WHITE);
		menu.a(deleteItem);
	}
}
