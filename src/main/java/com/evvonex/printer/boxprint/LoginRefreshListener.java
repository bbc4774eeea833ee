/*
 * Action of the favorites prompt view: a logged-out user keeps the prompt shown and is sent to
 * LoginActivity for a result with request code 0; a logged-in user gets the spinner and a fresh
 * server load of favorites.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;

import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.ui.LoginActivity;
import com.evvonex.printer.ui.widget.ActivityRefreshCallback;

class LoginRefreshListener implements ActivityRefreshCallback {
	final FavoriteFragment owner;

	LoginRefreshListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	@Override
	public void refresh() {
		if (!UserBean.getInstance().bLogin) {
			owner.emptyHint.show();
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			owner.activity.startActivityForResult(intent, 0);
		} else {
			owner.refreshLayout.setRefreshing(true);
			owner.loadFavorites();
		}
	}
}
