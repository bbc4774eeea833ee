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
        // 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL. A cancel clears the
        // pressed look just as a release does.
        switch (event.getAction()) {
            case 0: {
                this.activity.setPressedState(view, true);
                break;
            }
            case 1:
            case 3: {
                this.activity.setPressedState(view, false);
            }
        }

        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
