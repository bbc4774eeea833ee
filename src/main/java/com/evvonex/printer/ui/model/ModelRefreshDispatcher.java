/*
 * Answers the refresh callback by posting the size-text update to the UI thread, so onRefresh can
 * be called from any thread.
 */
package com.evvonex.printer.ui.model;

class ModelRefreshDispatcher implements ModelRefreshCallback {
    final ModelViewActivity activity;

    ModelRefreshDispatcher(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onRefresh() {
        activity.runOnUiThread(new ModelRefreshRunnable(this));
    }
}
