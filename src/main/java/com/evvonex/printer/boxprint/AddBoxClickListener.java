/*
 * When its refresh() is called, this callback sends the user to the login screen if UserBean
 * reports no login, and otherwise to the add-box screen, using the owning BoxPrintFragment's
 * launchActivity.
 */
package com.evvonex.printer.boxprint;

import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.ui.LoginActivity;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;
import com.evvonex.printer.ui.widget.ActivityRefreshCallback;

class AddBoxClickListener implements ActivityRefreshCallback {
    final BoxPrintFragment owner;

    AddBoxClickListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void refresh() {
        if(!UserBean.getInstance().bLogin) {
            this.owner.launchActivity(LoginActivity.class);
        } else {
            this.owner.launchActivity(AddBoxActivity.class);
        }
    }
}
