package com.evvonex.printer.boxprint;

import org.apache.http.Header;

class FavResponseHandler extends com.loopj.android.a.g {
	final FavoriteFragment owner;

	FavResponseHandler(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void a(int arg0, Header[] arg1, byte[] arg2) {
		System.out.println("fav:" + new String(arg2));
	}

	public void a(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		System.out.println("fav is failure");
	}
}
