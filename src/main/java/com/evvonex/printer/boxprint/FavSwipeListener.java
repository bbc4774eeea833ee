package com.evvonex.printer.boxprint;

class FavSwipeListener implements com.baoyz.swipemenulistview.k {
	final FavoriteFragment owner;

	FavSwipeListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void a(int arg0) {
		owner.refreshLayout.setEnabled(false);
	}

	public void b(int arg0) {
		owner.refreshLayout.setEnabled(true);
	}
}
