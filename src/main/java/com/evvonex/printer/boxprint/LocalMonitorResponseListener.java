/*
 * Volley success handler for the monitor picture request sent to the box on the local network. It
 * hides the fragment's loading indicator and, on ret_value 0, builds the picture URL from the box
 * address and shows the image.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.bean.CmdReplyData;

class LocalMonitorResponseListener implements Response.Listener<CmdReplyData> {

    final BoxPrintFragment fragment;

    LocalMonitorResponseListener(BoxPrintFragment owner) {
        this.fragment = owner;
    }

    public void onReply(CmdReplyData reply) {
        fragment.setLoadingVisible(false);

        if (reply != null && reply.ret_value == 0) {
            // Reads fragment.boxBean without a null check, so boxBean must be set by the time this
            // reply arrives. firstLoad is cleared only on success.
            fragment.boxBean.monitorUrl = "http://" + fragment.boxBean.loc_ip + ":5000/" + reply.pic_url;
            System.out.println("boxInfo.monitorUrl = " + fragment.boxBean.monitorUrl);
            fragment.loadMonitorImage();
            fragment.firstLoad = false;
        }
    }

    @Override
    public void onResponse(CmdReplyData reply) {
        onReply(reply);
    }

}
