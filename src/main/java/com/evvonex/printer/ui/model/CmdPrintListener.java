/*
 * Handles the reply to a print command. Progress is always hidden first. A ret_value of 0 counts
 * as success, and any other value shows a failure message while the screen stays open.
 */
package com.evvonex.printer.ui.model;

import android.content.Intent;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.boxprint.BoxPrintFragment;
import com.evvonex.printer.ui.MainActivity;
import com.evvonex.printer.util.ToastUtils;

class CmdPrintListener implements Response.Listener<CmdReplyData> {
    final ModelViewActivity activity;

    CmdPrintListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onResponse(CmdReplyData data) {
        activity.dismissProgress();
        if (data.ret_value == 0) {
            ToastUtils.showToast(R.string.box_cmd_print_success);
            Intent toMainIntent = new Intent(activity.activity, MainActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward and drops the
            // activities above it; the jump_manger extra goes along with it.
            toMainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            toMainIntent.putExtra("jump_manger", true);
            activity.startActivity(toMainIntent);
            activity.finish();
            // After finishing, statusReplyCount is reset to 0 and "load_box_info" is broadcast. Receivers
            // must register that exact action string.
            BoxPrintFragment.statusReplyCount = 0;
            Intent updateIntent = new Intent();
            updateIntent.setAction("load_box_info");
            activity.activity.sendBroadcast(updateIntent);
            // Returning here keeps the failure toast below from also showing after a success.
            return;
        }
        ToastUtils.showMessage(activity.activity, R.string.box_cmd_print_failed);
    }
}
