/*
 * Runs after the user picks a box in the picker that DetailClickListener opens: the box becomes
 * the default and the model download starts.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.widget.BoxSelectCallback;

class DetailBoxSelectListener implements BoxSelectCallback {
    final DetailClickListener detailListener;

    DetailBoxSelectListener(DetailClickListener detailListener) {
        super();
        this.detailListener = detailListener;
    }

    @Override
    public void onBoxSelected(BoxSummary box) {
        BoxManager.getInstance().saveDefaultBox(box);
        // The activity is reached through the click listener that created this one.
        this.detailListener.activity.downloadModel();
    }
}
