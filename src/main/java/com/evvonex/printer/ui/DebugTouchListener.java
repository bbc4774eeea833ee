/*
 * Gives debug buttons a pressed look while a finger is down by calling the activity's
 * setPressedState on press and on release.
 */
package com.evvonex.printer.ui;

import android.view.MotionEvent;
import android.view.View;

class DebugTouchListener implements View.OnTouchListener {
    final DebugPrinterActivity activity;

    DebugTouchListener(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A cancel clears the pressed look just as a release does.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.activity.setPressedState(view, true);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                this.activity.setPressedState(view, false);
            }
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the pressed state is set.
        return false;
    }
}
