// Stand-in for the paging list helpers (com.dahuo.learn.refresh), which are not served here.
// LoadMoreScrollListener: the same scroll-to-the-end listener as EndlessRecyclerOnScrollListener, under the name
// the category screen uses; onLoadMore(page) is called when the list is scrolled down to its last row.
package com.dahuo.learn.refresh;

import android.support.v7.widget.LinearLayoutManager;

public abstract class LoadMoreScrollListener extends EndlessRecyclerOnScrollListener {

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
