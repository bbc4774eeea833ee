/*
 * On each tick, owner.formatTime moves the elapsed time forward by 1 and the remaining time by -1.
 * Both strings are stored back on boxBean and shown in the two labels, so boxBean must already be
 * set.
 */
package com.evvonex.printer.boxprint;

import com.evvonex.printer.ui.widget.PrintTimeCallback;

class BoxPrintTimeListener implements PrintTimeCallback {
    final BoxPrintFragment owner;

    BoxPrintTimeListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTick() {
        owner.boxBean.print_time_escape = owner.formatTime(owner.boxBean.print_time_escape, 1);
        owner.boxBean.print_time_remain = owner.formatTime(owner.boxBean.print_time_remain, -1);

        owner.escapeTimeText.setText(owner.boxBean.print_time_escape);
        owner.remainTimeText.setText(owner.boxBean.print_time_remain);
    }
}
