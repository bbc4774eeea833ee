/*
 * Success callback for one box's getstate request. It stamps the reply with the IP it was fetched
 * from and merges it into App.localBoxes and BoxManager, then tells the screens what changed.
 */
package com.evvonex.printer;

import android.content.Intent;

import com.android.volley.Response;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.data.manager.BoxManager;

class BoxInfoListener implements Response.Listener {
    final App app;

    final String ip;

    BoxInfoListener(App app, String ip) {
        this.app = app;
        this.ip = ip;
    }

    public void handleBoxInfo(BoxBean box) {
        // Only a ret_value of 0 is accepted. Any other reply is dropped without notice.
        if (box.ret_value == 0) {
            box.loc_ip = ip;
            // Boxes are matched by boxid rather than IP, so a box that comes back on a new IP
            // updates its existing entry.
            BoxBean curr_box = BoxBean.getBoxBeanById(box.boxid, App.localBoxes);
            if (curr_box == null) {
                App.localBoxes.add(box);
                BoxManager.getInstance().addLocalBox(box);
            } else {
                BoxBean.copyBoxBean(curr_box, box);
                BoxManager.getInstance().updateLocalBox(box);
            }

            System.out.println("Send Broadcast");

            // Sends two broadcasts: "box_list" so lists refresh, and "box_local" with the boxid so
            // the print screen can pick up the box if it is the current one.
            Intent listIntent = new Intent();
            listIntent.setAction("box_list");
            app.sendBroadcast(listIntent);

            Intent intent = new Intent();
            intent.putExtra("boxid", box.boxid);
            intent.setAction("box_local");
            app.sendBroadcast(intent);
        }
    }

    @Override
    public void onResponse(Object response){
        handleBoxInfo((BoxBean) response);
    }
}
