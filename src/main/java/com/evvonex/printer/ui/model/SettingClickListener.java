/*
 * Handles the settings screen's print and back buttons.
 */
package com.evvonex.printer.ui.model;

import android.app.Activity;
import android.view.View;

import com.evvonex.printer.R;

class SettingClickListener implements View.OnClickListener {
    final PrintSettingActivity activity;

    SettingClickListener(PrintSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_print:
                // RESULT_OK tells the activity that started this screen that print was chosen.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case R.id.title_left_back:
                // Back finishes without setting a result, so the caller receives RESULT_CANCELED.
                activity.finish();
                break;
        }
    }
}
