/*
 * Starts a next-page load when scrolling nears the end of the list; the loading flag blocks repeat
 * calls until a response or error listener clears it.
 */
package com.evvonex.printer.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.dahuo.learn.refresh.LoadMoreScrollListener;

class CategoryLoadMoreListener extends LoadMoreScrollListener {
    final CategoryActivity activity;

    CategoryLoadMoreListener(CategoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page) {
        if (!activity.loading) {
            activity.loading = true;
            activity.adapter.setLoading(true);

            // The page argument is unused; the activity's own page counter drives the delayed
            // load.
            activity.recyclerView.postDelayed(new CategoryLoadMoreRunnable(this), 1000);
        }
    }
}
