/*
 * Async HTTP handler given to ModelApi.setFavorite; it only prints the response body on success or
 * a failure line on error, and never touches the fragment or its list.
 */
package com.evvonex.printer.boxprint;

import org.apache.http.Header;

class FavResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final FavoriteFragment owner;

	FavResponseHandler(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// new String(byte[]) decodes the body with the platform default charset.
		System.out.println("fav:" + new String(responseBody));
	}

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		System.out.println("fav is failure");
	}
}
