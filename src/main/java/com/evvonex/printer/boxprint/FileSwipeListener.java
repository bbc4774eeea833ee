package com.evvonex.printer.boxprint;

class FileSwipeListener implements com.baoyz.swipemenulistview.k {
	final ModelFileFragment owner;

	FileSwipeListener(ModelFileFragment owner) {
		this.owner = owner;
	}

	public void a(int arg0) {
		owner.refreshLayout.setEnabled(false);
	}

	public void b(int arg0) {
		owner.refreshLayout.setEnabled(true);
	}
}
