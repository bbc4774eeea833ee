/*
 * Routes clicks on the remark screen. The back item closes without saving. The confirm item calls
 * saveRemark, which reports its own failure by toast, so its boolean result is not read here.
 */
package com.evvonex.printer.ui.input;

import android.view.View;

import com.evvonex.printer.R;

class InputClickListener implements View.OnClickListener {
    final InputActivity activity;

    InputClickListener(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
            case R.id.title_right_item:
                activity.saveRemark();
                break;

        }
    }
}
