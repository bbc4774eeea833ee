package com.evvonex.printer.ui;

/**
 * Runs after the load-more delay.
 */
class CategoryLoadMoreRunnable implements Runnable {
    final CategoryLoadMoreListener outer;

    CategoryLoadMoreRunnable(CategoryLoadMoreListener outerTemp) {
        this.outer = outerTemp;
    }

    @Override
    public void run() {
        // Once the last page has been reached, it only shows the end footer and does not advance
        // the page.
        if (outer.activity.reachedEnd) {
            outer.activity.adapter.setFooterState(false, true);
        } else {
            outer.activity.page++;
            outer.activity.loadModels();
        }
    }
}
