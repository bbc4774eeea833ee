/*
 * Shows a success toast when a direct request to the box returns ret_value 0; unlike the cloud
 * path, it sends no broadcast.
 */
package com.evvonex.printer.ui.widget;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.util.ToastUtils;

class LocalSendSuccessListener implements Response.Listener {
	final DebugPanel panel;
	
	LocalSendSuccessListener(DebugPanel panel){
		this.panel = panel;
	}

	public void handleReply(CmdReplyData reply) {
		if(reply.ret_value == 0){
			ToastUtils.showToast(R.string.box_cmd_success);
		}
	}

	@Override
	public void onResponse(Object response) {
		// Casts the raw Object reply, so any other type throws.
		handleReply((CmdReplyData) response);
	}

}
