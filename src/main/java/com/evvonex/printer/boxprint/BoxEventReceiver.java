/*
 * Handles three app broadcasts for BoxPrintFragment by writing straight into its fields.
 * "box_list" means the set of boxes changed, "load_box_info" asks for an immediate status refresh,
 * and "box_local" carries the boxid of a box whose state was just fetched on the LAN.
 */
package com.evvonex.printer.boxprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvonex.printer.App;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;

class BoxEventReceiver extends BroadcastReceiver {
    final BoxPrintFragment fragment;

    BoxEventReceiver(BoxPrintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("box_list")) {
            // With no box added, the box state is checked again. Otherwise, an open selection
            // popup gets its list refreshed.
            if (fragment.noBoxAdded) {
                fragment.checkBoxState(false);
            } else if (fragment.boxSelectPopup != null) {
                fragment.boxSelectPopup.refreshList();
            }
            fragment.noBoxPopup.refresh();
            if (fragment.boxBean != null) {
                BoxSummary curSummary = BoxManager.getInstance().getCurBox();

                // If the current box has gone offline, a blank BoxBean replaces the shown data so
                // stale status is cleared.
                if ((curSummary.boxid.equals(fragment.boxBean.boxid)) && (!curSummary.on_line)) {
                    fragment.boxBean = new BoxBean();
                    fragment.updateBoxInfo();
                }
            }
        } else if (action.equals("load_box_info")) {
            fragment.refreshStatusNow();
        } else if (action.equals("box_local")) {
            String boxid = intent.getStringExtra("boxid");
            BoxSummary curSummary = BoxManager.getInstance().getCurBox();
            // Reacts only when the fetched box is the current one. Broadcasts for other boxes are
            // ignored.
            if ((curSummary != null) && (boxid.equals(curSummary.boxid))) {
                // Takes the very object held in App.localBoxes, so the fragment shows the same
                // entry that later fetches update.
                BoxBean localBox = App.findLocalBox(boxid);
                if (localBox != null) {
                    fragment.boxBean = localBox;
                    fragment.updateBoxInfo();
                    fragment.broadcastBoxInfo(localBox);
                }
            }
        }
    }
}
