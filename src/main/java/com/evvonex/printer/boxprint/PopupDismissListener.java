/*
 * When the popup this listener is registered on is dismissed, the fragment's title text is set
 * back to unselected.
 */
package com.evvonex.printer.boxprint;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BoxPrintFragment owner;

    PopupDismissListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.titleText.setSelected(false);
    }
}
