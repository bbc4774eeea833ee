/*
 * Turns each option string of a selectable print item into a tag view for a TagFlowLayout,
 * inflating a fresh TextView for each position and setting its text to the value.
 */
package com.evvonex.printer.ui.model;

import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class FlowTagAdapter extends TagAdapter<String> {
    final PrintDialog dialog;

    /**
     * The list holds the item's option strings, and its order sets the positions that selection
     * uses.
     */
    FlowTagAdapter(PrintDialog dialog, List list) {
        super(list);
        this.dialog = dialog;
    }

    @Override
    public View getView(FlowLayout parent, int position, String value) {
        TextView typeItem = (TextView) View.inflate(dialog.context, R.layout.layout_lsit_textview, null);
        typeItem.setText(value);
        return typeItem;
    }
}
