/*
 * Dialog button handler that only dismisses the dialog; it uses neither the which value nor the
 * activity reference.
 */
package com.evvonex.printer.ui;

import android.content.DialogInterface;

class MineDialogDismissListener implements DialogInterface.OnClickListener {
	final MineActivity activity;

	MineDialogDismissListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
