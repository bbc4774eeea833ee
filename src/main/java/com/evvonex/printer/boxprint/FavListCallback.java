/*
 * Receives the parsed favorites list from the server, saves it to the local favourites store under
 * the current user id, and copies it into the fragment's models list so the adapter redraws. A
 * null or empty reply clears the list and shows the "no favourites" prompt instead; in both cases
 * the refresh spinner is stopped at the end.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.util.FavouriteDao;

class FavListCallback implements Response.Listener<ModelSummary.FavListData> {
	final FavoriteFragment owner;

	FavListCallback(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void handleFavList(ModelSummary.FavListData response) {
		if (response != null && response.size() > 0) {
			// 保存到数据库
			String userId = UserBean.getInstance().id;
			FavouriteDao.create(owner.activity).saveFavourites(response, userId);
			owner.models.clear();
			owner.models.addAll(response);
			owner.adapter.notifyDataSetChanged();
		} else {
			// An empty but non-null reply is still passed to saveFavourites; a null reply skips
			// the store entirely.
			if (response != null) {
				FavouriteDao.create(owner.activity).saveFavourites(response, UserBean.getInstance().id);
			}
			owner.models.clear();
			owner.adapter.notifyDataSetChanged();
			owner.emptyHint.showMessage(R.string.prompt_fav_model);
		}
		owner.stopRefreshing();
	}

	public void onResponse(ModelSummary.FavListData response) {
		handleFavList(response);
	}
}
