/*
 * Volley success handler for the monitor picture request routed through the cloud server. It hides
 * the loading indicator and, on ret_value 0 with a loaded boxBean, sets the picture URL and shows
 * the image.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.bean.CmdReplyData;

class RemoteMonitorResponseListener implements Response.Listener<CmdReplyData> {

    final BoxPrintFragment fragment;

    RemoteMonitorResponseListener(BoxPrintFragment owner) {
        this.fragment = owner;
    }

    public void onReply(CmdReplyData reply) {
        fragment.setLoadingVisible(false);

        if (reply != null && reply.ret_value == 0) {
            if (fragment.boxBean != null) {
                // Joins ApiUrl.HOST and pic_url directly, with no port and no separator. By
                // contrast, the local listener adds ":5000/" after the box IP.
                fragment.boxBean.monitorUrl = "http://" + ApiUrl.HOST + reply.pic_url;
                System.out.println("boxInfo.monitorUrl = " + fragment.boxBean.monitorUrl);
                fragment.loadMonitorImage();
                fragment.firstLoad = false;
            }
        }
    }

    @Override
    public void onResponse(CmdReplyData reply) {
        onReply(reply);
    }

}
