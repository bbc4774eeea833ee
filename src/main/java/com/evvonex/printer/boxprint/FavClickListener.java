/*
 * Handles clicks for the favorites screen: a click on the title bar's back view finishes the host
 * activity, and any other view id is ignored.
 */
package com.evvonex.printer.boxprint;

import android.view.View;

import com.evvonex.printer.R;

class FavClickListener implements View.OnClickListener {
	final FavoriteFragment owner;

	FavClickListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_back:
			owner.getActivity().finish();
			break;
		default:
			break;
		}
	}
}
