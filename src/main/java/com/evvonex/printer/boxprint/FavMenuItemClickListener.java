/*
 * Handles taps on a favorites row's swipe menu; index 0, the only item FavMenuCreator adds,
 * cancels the favourite on the server, deletes it from the local store and removes it from the
 * list.
 */
package com.evvonex.printer.boxprint;

import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.util.FavouriteDao;

class FavMenuItemClickListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener {
	final FavoriteFragment owner;

	FavMenuItemClickListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	public boolean onMenuItemClick(int pos, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {
		switch (index) {
		case 0:// 取消收藏
			// The model is read before remove(pos) so its ID is still available for both calls.
			ModelSummary model = owner.models.get(pos);
			owner.setFavorite(model.getID(), false);
			FavouriteDao.create(owner.activity).deleteFavourite(model.getID());

			owner.models.remove(pos);
			owner.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// Returns false for every index.
		return false;
	}
}
