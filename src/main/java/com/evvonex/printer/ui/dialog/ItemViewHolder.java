/*
 * Caches the label view of one StringListAdapter row for reuse on recycling.
 */
package com.evvonex.printer.ui.dialog;

import android.widget.TextView;

public class ItemViewHolder {
	public TextView label;
    final StringListAdapter adapter;

    public ItemViewHolder(StringListAdapter adapter){
        this.adapter = adapter;
    }
}
