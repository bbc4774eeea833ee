/*
 * Runs when logout is confirmed in the user center. It clears the login flag, saves user info,
 * broadcasts the change and stops cloud box fetching, then closes this screen.
 */
package com.evvonex.printer.ui;

import android.content.DialogInterface;

import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;

class UserCenterLogoutListener implements DialogInterface.OnClickListener {
	final UserCenterActivity activity;

	UserCenterLogoutListener(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// The flag is cleared before saveUserInfo and the broadcast, so both run with the
		// logged-out state.
		UserBean.getInstance().bLogin = false;
		UserBean.getInstance().saveUserInfo();
		UserBean.getInstance().sendBroadcast(activity.context);

		BoxManager.getInstance().stopGetCloudBox();

		activity.finish();
	}
}
