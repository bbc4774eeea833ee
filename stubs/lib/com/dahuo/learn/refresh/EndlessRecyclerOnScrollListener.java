// Stand-in for the paging list helpers (com.dahuo.learn.refresh), which are not served here.
// EndlessRecyclerOnScrollListener: calls onLoadMore each time the list is scrolled down while its last row (the
// paging footer) is on screen; the caller keeps its own flag against overlapping loads. currentPage counts the
// calls, starting at 2 (the first page being loaded by the caller itself).
package com.dahuo.learn.refresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
