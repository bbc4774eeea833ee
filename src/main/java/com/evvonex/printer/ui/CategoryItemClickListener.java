/*
 * Opens the detail screen for a tapped category row: the clicked view is mapped back to its
 * adapter position, and that item goes to DetailActivity as the "model" extra.
 */
package com.evvonex.printer.ui;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class CategoryItemClickListener implements View.OnClickListener {
    final CategoryActivity activity;
    CategoryItemClickListener (CategoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        int position = activity.recyclerView.getChildPosition(v);
        Intent intent = new Intent(activity.context, DetailActivity.class);
        // The cast needs the adapter item to be Serializable, or it throws ClassCastException.
        intent.putExtra("model", (Serializable) activity.adapter.getItem(position));
        activity.context.startActivity(intent);
    }
}
