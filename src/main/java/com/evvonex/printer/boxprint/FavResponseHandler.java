package com.evvonex.printer.boxprint;

import org.apache.http.Header;

class FavResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final FavoriteFragment owner;

	FavResponseHandler(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		System.out.println("fav:" + new String(arg2));
	}

	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		System.out.println("fav is failure");
	}
}
