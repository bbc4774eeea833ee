/*
 * Renders ModelSummary items as list rows in a RecyclerView. The base adapter's create hook goes
 * to createListViewHolder, which inflates list_item_model, and its bind hook goes to bindListItem,
 * which sets the logo URL, name and description.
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

public class ListModelAdapter extends BaseRecyclerAdapter {

    /**
     * Copied onto each row only when the row is created, so call setClickListener before rows
     * exist; rows already built keep whatever listener they got.
     */
    private View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup group, int viewType) {
        return createListViewHolder(group, viewType);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindListItem((ListModelViewHolder) vh, position);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindListItem(ListModelViewHolder viewHolder, int position) {

        // The cast assumes every stored item is a ModelSummary.
        ModelSummary item = (ModelSummary) getItem(position);

        viewHolder.logo.setImageUrl(item.getImageUrl(),
                R.drawable.icon_loading,R.drawable.icon_loading);
        viewHolder.title.setText(item.getName());
        viewHolder.desc.setText(item.description);
    }

    public ListModelViewHolder createListViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.list_item_model, viewGroup, false);
        v.setOnClickListener(clickListener);
        return new ListModelViewHolder(this, v);
    }
}
