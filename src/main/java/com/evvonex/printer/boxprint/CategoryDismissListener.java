/*
 * Clears the selected state of the category tab whenever the category popup closes, undoing the
 * selection HomeClickListener made when opening it.
 */
package com.evvonex.printer.boxprint;

import android.widget.PopupWindow;

class CategoryDismissListener implements PopupWindow.OnDismissListener {
    private final HomeFragment owner;

    CategoryDismissListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        this.owner.cateTab.setSelected(false);
    }
}
