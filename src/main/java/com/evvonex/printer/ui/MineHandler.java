/*
 * Turns worker-thread results into UI updates on the handler's looper. Message 1000 refreshes the
 * size text, and 1001 and 1002 also hide the progress indicator and toast completion.
 */
package com.evvonex.printer.ui;

import android.os.Handler;
import android.os.Message;

import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class MineHandler extends Handler {
	final MineActivity activity;

	MineHandler(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1000:
				activity.updateCacheSizeText();
				break;
			// Both clear messages share one branch, because each clear thread has already zeroed
			// its own size field before posting.
			case 1001:
			case 1002:
				activity.dismissProgress();
				ToastUtils.showMessage(activity.activity, R.string.clear_complete);

				activity.updateCacheSizeText();
				break;
		}
	}
}
