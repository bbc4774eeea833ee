/*
 * Runs the delayed next-page step: past the last page it only switches the footer to its end
 * state, otherwise it advances the page and loads again.
 */
package com.evvonex.printer.ui;

class CategoryLoadMoreRunnable implements Runnable {
    final CategoryLoadMoreListener listener;

    CategoryLoadMoreRunnable(CategoryLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.reachedEnd) {
            listener.activity.adapter.setFooterState(false, true);
        } else {
            listener.activity.page++;
            listener.activity.loadModels();
        }
    }
}
