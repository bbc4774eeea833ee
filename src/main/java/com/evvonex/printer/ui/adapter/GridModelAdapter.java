/*
 * Renders ModelSummary items as grid cells in a RecyclerView. The base adapter's create and bind
 * hooks delegate to createGridViewHolder, which inflates one cell, and bindGridItem, which fills
 * its title and thumbnail from the item at that position.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dahuo.learn.refresh.BaseRecyclerAdapter;
import com.evvonex.printer.R;
import com.evvonex.printer.data.ModelSummary;

public class GridModelAdapter extends BaseRecyclerAdapter {

    /**
     * Attached to each cell when it is created, not when it is bound. It must therefore be set
     * before the first cells are built, and cells built earlier keep the old value.
     */
    private View.OnClickListener clickListener;

    public GridModelAdapter(Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup group, int viewType) {
        return createGridViewHolder(group, viewType);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindGridItem((GridModelViewHolder) vh, position);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindGridItem(GridModelViewHolder viewHolder, int position) {

        // The cast assumes every item in the base adapter's store is a ModelSummary.
        ModelSummary item = (ModelSummary) getItem(position);
        viewHolder.title.setText(item.getName());
        viewHolder.thumb.setImageUrl(item.getImageUrl(),
                R.drawable.icon_loading, R.drawable.icon_loading);
    }

    public GridModelViewHolder createGridViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.list_grid_model, viewGroup, false);
        v.setOnClickListener(clickListener);
        return new GridModelViewHolder(this, v);
    }
}
