/*
 * Keeps the title view of one CategoryGridAdapter cell so a recycled cell skips the lookup.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.TextView;

class CategoryViewHolder {
    final CategoryGridAdapter adapter;
    TextView titleView;

    CategoryViewHolder(CategoryGridAdapter adapter) {
        this.adapter = adapter;
    }
}
