/*
 * Applies a box-status reply to BoxPrintFragment. Every reply clears statusRequesting, hides the
 * loader and counts toward statusReplyCount. A reply is used only if ret_value is 0 and the
 * summary is Wi-Fi or the reply says the box is online. A used reply makes the box the saved
 * default and the current box, refreshes the views and broadcasts, and on the first load also
 * fetches the monitor image.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.ToastUtils;

class BoxInfoResponseListener implements Response.Listener<BoxBean> {
    final BoxPrintFragment owner;
    final BoxSummary summary;
    final boolean showErrorToast;

    BoxInfoResponseListener(BoxPrintFragment owner, BoxSummary summary, boolean showErrorToast) {
        this.owner = owner;
        this.summary = summary;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onResponse(BoxBean box) {
        owner.statusRequesting = false;
        owner.setLoadingVisible(false);

        // A nonzero ret_value is a failed query, so nothing is stored and the fragment keeps its
        // previous box data.
        if (box.ret_value != 0) {
            if (showErrorToast) {
                ToastUtils.showMessage(owner.getActivity(), "盒子信息获取失败");
            }
        } else if (summary.bWifi || box.on_line) {
            BoxManager.getInstance().saveDefaultBox(summary);
            BoxManager.getInstance().setCurBox(summary);

            // Assigned before updateBoxView, which reads the times from it. The finish check below
            // reads this new value.
            owner.boxBean = box;
            owner.updateBoxView(box);
            owner.broadcastBoxInfo(box);

            // The stored summary's printer_state is compared with the reply, and any change
            // reloads the cloud box list. If the summary was in the cut state, the status is also
            // refreshed at once.
            if (summary.printer_state != box.printer_state) {
                BoxManager.getInstance().startGetCloudBox();
                if (summary.printer_state == BoxBean.PRINTER_STATE_CUT) {
                    owner.refreshStatusNow();
                }
            }

            owner.boxSelectPopup.refreshList();
            owner.titleText.setText("Box:" + summary.name);
            owner.updateBoxInfo();

            if (owner.firstLoad) {
                owner.clearMonitorImage();
                if (summary.bWifi) owner.requestMonitorPic();
                else owner.requestCloudMonitorPic();

                owner.loadMonitorImage();
            }

            // The finish prompt needs progress of at least 1 in the complete state, printFinished
            // still false, and the app in the foreground.
            if (owner.boxBean.print_progress >= 1 && owner.boxBean.printer_state == BoxBean.PRINTER_STATE_COMPLETE) {
                if (!owner.printFinished && CommonUtils.isAppInForeground(owner.getActivity())) {
                    owner.showFinishPrompt();
                }
            }

        } else {
            if (showErrorToast) {
                ToastUtils.showToast(String.format(owner.getResources().getString(R.string.err_offline), summary.name));
            }
        }

        // The count is capped at 20, which BoxPollingHandler uses to pick its poll delay, so the
        // count never grows without bound.
        if (BoxPrintFragment.statusReplyCount < 20) BoxPrintFragment.statusReplyCount++;
    }
}
