/*
 * Closes the category screen when the title bar's back button is clicked; a click from any other
 * view id falls through the switch and does nothing.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class CategoryBackListener implements View.OnClickListener {
    final CategoryActivity activity;
    CategoryBackListener (CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
        }
    }
}
