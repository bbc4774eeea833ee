/*
 * Disables pull-to-refresh while a favorites row is being swiped and re-enables it when the swipe
 * ends, so a sideways row swipe is not also taken as a refresh pull.
 */
package com.evvonex.printer.boxprint;

class FavSwipeListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnSwipeListener {
	final FavoriteFragment owner;

	FavSwipeListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void onSwipeStart(int position) {
		owner.refreshLayout.setEnabled(false);
	}

	public void onSwipeEnd(int position) {
		owner.refreshLayout.setEnabled(true);
	}
}
