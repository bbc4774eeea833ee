/*
 * Starts paging when the grid scrolls near its end. The loading flag blocks repeat triggers until
 * a response or error listener clears it; the footer shows loading and the request runs a second
 * later.
 */
package com.evvonex.printer.boxprint;

import android.support.v7.widget.LinearLayoutManager;

import com.dahuo.learn.refresh.EndlessRecyclerOnScrollListener;

class ModelGridScrollListener extends EndlessRecyclerOnScrollListener {
    final ModelGridFragment modelFragment;

    ModelGridScrollListener(ModelGridFragment modelGridFragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        modelFragment = modelGridFragment;
    }

    @Override
    public void onLoadMore(int currentPage) {
        if (!modelFragment.loading) {
            modelFragment.loading = true;
            modelFragment.adapter.setLoadingMore(true);
            modelFragment.recyclerView.postDelayed(new ModelGridLoadMoreRunnable(this), 1000);
        }
    }
}
