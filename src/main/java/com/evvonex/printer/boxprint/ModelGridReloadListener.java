/*
 * A retry from the error prompt starts over at page 1, clears the last-page flag and resets the
 * adapter's load state before reloading.
 */
package com.evvonex.printer.boxprint;

import com.evvonex.printer.ui.widget.ActivityRefreshCallback;

class ModelGridReloadListener implements ActivityRefreshCallback {
    final ModelGridFragment fragment;

    ModelGridReloadListener(ModelGridFragment modelGridFragment) {
        fragment = modelGridFragment;
    }

    @Override
    public void refresh() {
        fragment.page = 1;
        fragment.lastPage = false;
        fragment.adapter.setLoadState(true, true);
        fragment.loadPage();
    }
}
