/*
 * When a cloud debug reply has ret_value 0, shows a success toast and broadcasts load_box_info
 * through the panel's context; any other value does nothing.
 */
package com.evvonex.printer.ui.widget;

import android.content.Intent;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.util.ToastUtils;

class DebugSendSuccessListener implements Response.Listener {
	final DebugPanel panel;
	
	DebugSendSuccessListener(DebugPanel panel){
		this.panel = panel;
	}
	
	public void handleReply(CmdReplyData reply) {
		if(reply.ret_value == 0){
			ToastUtils.showToast(R.string.box_cmd_success);
			Intent intent = new Intent();
			intent.setAction("load_box_info");
			panel.context.sendBroadcast(intent);
		}
	}

	@Override
	public void onResponse(Object response) {
		// The raw listener receives Object, so a reply of any other type fails this cast.
		handleReply((CmdReplyData) response);
	}

}
