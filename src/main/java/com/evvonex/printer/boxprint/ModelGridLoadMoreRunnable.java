/*
 * Runs one second after the scroll listener asks for more: on the last page it only shows the
 * end-of-list footer state, and otherwise it advances page and loads it.
 */
package com.evvonex.printer.boxprint;

class ModelGridLoadMoreRunnable implements Runnable {
    final ModelGridScrollListener scrollListener;

    ModelGridLoadMoreRunnable(ModelGridScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        if (scrollListener.modelFragment.lastPage) {
            scrollListener.modelFragment.adapter.setLoadState(false, true);
        } else {
            scrollListener.modelFragment.page++;
            scrollListener.modelFragment.loadPage();
        }
    }
}
