/*
 * Handles a box picked through the selection callback. It updates the title and arrow and saves
 * the box as default and current in BoxManager before calling refreshBox(true).
 */
package com.evvonex.printer.boxprint;

import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.widget.BoxSelectCallback;

class BoxSelectListener implements BoxSelectCallback {
    final BoxPrintFragment owner;

    BoxSelectListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBoxSelected(BoxSummary summary) {
        owner.titleText.setText("Box:" + summary.name);
        owner.setTitleArrow();

        BoxManager.getInstance().saveDefaultBox(summary);
        BoxManager.getInstance().setCurBox(summary);
        owner.refreshBox(true);
    }
}
