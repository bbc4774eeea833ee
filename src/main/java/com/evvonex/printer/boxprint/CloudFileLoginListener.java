/*
 * Handles the prompt view's action on the cloud file screen: a logged-out user sees the prompt and
 * is sent to LoginActivity with request code 0, while a logged-in user gets the spinner and an
 * immediate list reload.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;

import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.ui.LoginActivity;
import com.evvonex.printer.ui.widget.ActivityRefreshCallback;

class CloudFileLoginListener implements ActivityRefreshCallback {
    final CloudFileFragment fragment;

    CloudFileLoginListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void refresh() {
        if (!UserBean.getInstance().bLogin) {
            fragment.promptView.show();
            Intent intent = new Intent(fragment.activity, LoginActivity.class);
            fragment.activity.startActivityForResult(intent, 0);
        } else {
            fragment.refreshLayout.setRefreshing(true);
            fragment.loadCloudFiles();
        }
    }
}
