/*
 * Tells the two-column grid how many columns each item takes.
 */
package com.evvonex.printer.boxprint;

import android.support.v7.widget.GridLayoutManager;

class ModelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ModelGridFragment modelFragment;

    ModelSpanSizeLookup(ModelGridFragment modelGridFragment) {
        modelFragment = modelGridFragment;
    }

    @Override
    public int getSpanSize(int position) {
        // the Integer.MIN_VALUE view type spans both grid columns
        switch (modelFragment.adapter.getItemViewType(position)) {
            case Integer.MIN_VALUE:
                return 2;
            // View type 0 takes one column, so two models sit side by side.
            case 0:
                return 1;
            default:
                return -1;
        }
    }
}
