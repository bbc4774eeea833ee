/*
 * Bundles a container view, a data object and a selected flag.
 */
package com.evvonex.printer.widget;

import android.view.ViewGroup;

class ViewHolder {
    public ViewGroup container;
    public Object data;
    public boolean selected;

    private ViewHolder() {}
}
