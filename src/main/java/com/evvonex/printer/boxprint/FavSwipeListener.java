package com.evvonex.printer.boxprint;

class FavSwipeListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnSwipeListener {
	final FavoriteFragment owner;

	FavSwipeListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void onSwipeStart(int arg0) {
		owner.refreshLayout.setEnabled(false);
	}

	public void onSwipeEnd(int arg0) {
		owner.refreshLayout.setEnabled(true);
	}
}
