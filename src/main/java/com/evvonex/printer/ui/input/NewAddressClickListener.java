/*
 * Routes the address form's clicks. The back item closes without saving. The complete item calls
 * submitAddress, which either saves and closes or leaves the form open with a toast.
 */
package com.evvonex.printer.ui.input;

import android.view.View;

import com.evvonex.printer.R;

class NewAddressClickListener implements View.OnClickListener {
    final NewAddressActivity activity;

    NewAddressClickListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
            case R.id.title_right_item:
                activity.submitAddress();
                break;
        }
    }
}
