/*
 * Opens DetailActivity for a tapped grid cell: the view's position picks the adapter item, which
 * is passed under the "model" extra after a cast to Serializable that throws if the item is not
 * Serializable.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;
import android.view.View;

import com.evvonex.printer.ui.DetailActivity;

import java.io.Serializable;

class ModelItemClickListener implements View.OnClickListener {
    final ModelGridFragment fragment;

    ModelItemClickListener(ModelGridFragment modelGridFragment) {
        fragment = modelGridFragment;
    }

    @Override
    public void onClick(View v) {
        int pos = fragment.recyclerView.getChildPosition(v);
        Intent intent = new Intent(fragment.context, DetailActivity.class);
        intent.putExtra("model", (Serializable) fragment.adapter.getItem(pos));
        fragment.context.startActivity(intent);
    }
}
