// Stand-in for the paging list helpers (com.dahuo.learn.refresh), which are not served here.
// BaseRecyclerAdapter: a RecyclerView adapter over a list of items that grows a page at a time, with an optional
// footer row (view type Integer.MIN_VALUE, layout stubs_refresh_footer) after the items. The footer shows the end
// text once there are no more pages, else the loading text while a page loads, else nothing. Subclasses make and
// bind the item rows (view type 0). Some members have two names because the two callers name them differently.
package com.dahuo.learn.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvonex.printer.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_ITEM = 0;

    private final List<Object> items = new ArrayList<>();
    private boolean hasFooter;
    private boolean hasMore = true;
    private boolean loadingMore;

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public Object getItem(int position) {
        return items.get(position);
    }

    /** Appends a page; the caller then calls notifyDataSetChanged. */
    public void addItems(List<?> list) {
        items.addAll(list);
    }

    /** Same as addItems. */
    public void setItems(List<?> list) {
        addItems(list);
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        notifyDataSetChanged();
    }

    /** Same as setHasFooter. */
    public void setShowFooter(boolean showFooter) {
        setHasFooter(showFooter);
    }

    /** Whether the footer shows that a page is loading. */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyFooterChanged();
    }

    /** Same as setLoadingMore. */
    public void setLoading(boolean loading) {
        setLoadingMore(loading);
    }

    /** hasMore false makes the footer show the end text. */
    public void setLoadState(boolean hasMore, boolean hasFooter) {
        this.hasMore = hasMore;
        if (this.hasFooter != hasFooter) {
            setHasFooter(hasFooter);
        } else {
            notifyFooterChanged();
        }
    }

    /** Same as setLoadState. */
    public void setFooterState(boolean hasMore, boolean hasFooter) {
        setLoadState(hasMore, hasFooter);
    }

    /** Drops the items to load again from the first page, with this footer state. */
    public void reload(boolean hasMore, boolean hasFooter) {
        items.clear();
        this.hasMore = hasMore;
        this.hasFooter = hasFooter;
        loadingMore = false;
        notifyDataSetChanged();
    }

    private void notifyFooterChanged() {
        if (hasFooter) {
            notifyItemChanged(items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return hasFooter && position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stubs_refresh_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.progress.setVisibility(hasMore && loadingMore ? View.VISIBLE : View.GONE);
            footer.loadingText.setVisibility(hasMore && loadingMore ? View.VISIBLE : View.GONE);
            footer.endText.setVisibility(hasMore ? View.GONE : View.VISIBLE);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        final View progress;
        final View loadingText;
        final View endText;

        FooterViewHolder(View view) {
            super(view);
            progress = view.findViewById(R.id.stubs_refresh_progress);
            loadingText = view.findViewById(R.id.stubs_refresh_loading);
            endText = view.findViewById(R.id.stubs_refresh_end);
        }
    }
}
