/*
 * Handles the title bar of the box list screen. Back closes the screen without calling
 * saveSelectedBox, and the right item calls saveSelectedBox and then closes.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class ManageBoxListClickListener implements View.OnClickListener{
    final ManageBoxListActivity activity;

    ManageBoxListClickListener(ManageBoxListActivity manageBoxListActivity) {
        activity = manageBoxListActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back://取消
                activity.finish();
                break;
            case R.id.title_right_item://保存
                // saveSelectedBox runs before finish, so the save happens while this screen is
                // still open.
                activity.saveSelectedBox();
                activity.finish();
                break;
        }
    }
}
