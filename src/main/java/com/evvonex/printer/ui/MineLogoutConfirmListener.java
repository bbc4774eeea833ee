/*
 * Runs when logout is confirmed. It clears the login flag, saves user info, broadcasts the change,
 * stops cloud box fetching and refreshes the profile's user info.
 */
package com.evvonex.printer.ui;

import android.content.DialogInterface;

import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;

class MineLogoutConfirmListener implements DialogInterface.OnClickListener {
	final MineActivity activity;

	MineLogoutConfirmListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// The flag is cleared before saveUserInfo and sendBroadcast, so both run with the
		// logged-out state.
		UserBean.getInstance().bLogin = false;
		UserBean.getInstance().saveUserInfo();
		UserBean.getInstance().sendBroadcast(activity.activity);

		BoxManager.getInstance().stopGetCloudBox();

		activity.refreshUserInfo();
	}
}
