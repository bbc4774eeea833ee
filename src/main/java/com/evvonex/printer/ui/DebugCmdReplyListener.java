/*
 * Handles the Volley reply to a debug command sent to a box and tells the user by toast whether it
 * worked.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.util.ToastUtils;

class DebugCmdReplyListener implements Response.Listener {
    final DebugPrinterActivity activity;

    DebugCmdReplyListener(DebugPrinterActivity activity) {
        super();
        this.activity = activity;
    }

    public void showCmdReply(CmdReplyData cmdReply) {
        System.out.println(cmdReply);
        // A ret_value of 0 counts as success; any other value, negative ones included, shows the
        // failure message.
        if (cmdReply.ret_value == 0) {
            ToastUtils.showMessage(this.activity.activity, R.string.box_cmd_success);
        } else {
            ToastUtils.showMessage(this.activity.activity, R.string.box_cmd_failed);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The untyped Volley listener gets an Object, so the response must be a CmdReplyData or
        // the cast throws ClassCastException.
        this.showCmdReply(((CmdReplyData) response));
    }
}
