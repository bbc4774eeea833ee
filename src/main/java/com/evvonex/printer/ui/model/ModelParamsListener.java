/*
 * Passes a print-parameter selection to the activity, which opens the print confirmation dialog
 * with the chosen key/value map.
 */
package com.evvonex.printer.ui.model;

import java.util.Map;

class ModelParamsListener implements PrintParamsCallback {
    final ModelViewActivity activity;

    ModelParamsListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onParamsSelected(Map<String, String> params) {
        activity.showPrintConfirmDialog(params);
    }
}
