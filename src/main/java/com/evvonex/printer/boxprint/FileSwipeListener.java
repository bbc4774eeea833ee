/*
 * Disables pull-to-refresh while a file row is being swiped and re-enables it when the swipe ends,
 * so a sideways row swipe is not also taken as a refresh pull.
 */
package com.evvonex.printer.boxprint;

class FileSwipeListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnSwipeListener {
	final ModelFileFragment owner;

	FileSwipeListener(ModelFileFragment owner) {
		this.owner = owner;
	}

	public void onSwipeStart(int position) {
		owner.refreshLayout.setEnabled(false);
	}

	public void onSwipeEnd(int position) {
		owner.refreshLayout.setEnabled(true);
	}
}
