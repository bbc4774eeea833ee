/*
 * Volley error callback for the favorites list request: it prints the error, shows the hint view
 * with error code 0 and stops the refresh spinner.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FavErrorListener implements Response.ErrorListener {
	final FavoriteFragment owner;

	FavErrorListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		owner.emptyHint.showErrorCode(0);
		owner.stopRefreshing();
	}
}
