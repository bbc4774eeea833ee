/*
 * Opens the detail screen for a tapped favorite, passing the ModelSummary at that list position as
 * the "model" extra for DetailActivity to read.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.ui.DetailActivity;

class FavItemClickListener implements AdapterView.OnItemClickListener {
	final FavoriteFragment owner;

	FavItemClickListener(FavoriteFragment owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
		// pos indexes owner.models directly, which works because the fragment's adapter is built
		// over that same list.
		ModelSummary model = owner.models.get(pos);
		Intent intent = new Intent(owner.activity, DetailActivity.class);
		intent.putExtra("model", model);// 保存数据给下页面使用
		owner.activity.startActivity(intent);
	}
}
