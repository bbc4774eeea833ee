/*
 * Routes clicks on the print screen's controls by view id to actions on the owning
 * BoxPrintFragment. The monitor, debug, start and stop cases read the current box from BoxManager
 * and act on its on_line flag and printer_state. When the box is offline, the monitor, start and
 * stop cases show a toast with the err_offline text instead of acting. The debug-panel cases act
 * only once the fragment's boxBean exists. Nothing here changes state directly: every action goes
 * through fragment methods or starts another activity.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;
import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.DebugPrinterActivity;
import com.evvonex.printer.ui.ManageBoxListActivity;
import com.evvonex.printer.util.ToastUtils;

class PrintControlClickListener implements View.OnClickListener {

    final BoxPrintFragment fragment;

    PrintControlClickListener(BoxPrintFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(View v) {
        // Ids with no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.tv_unready:
                fragment.showUnreadyPrompt();
                break;
            // Panel mode 0 is the first nozzle target, 1 the bed target and 2 the print speed.
            // Float temperatures are cut to whole numbers, e.g. 209.7 becomes 209. Nothing opens
            // until boxBean has been loaded.
            case R.id.ll_print_debug1:
                if (fragment.boxBean != null) {
                    fragment.showDebugPanel(v, 0, (int) fragment.boxBean.target_temperature1);
                }
                break;
            case R.id.ll_print_debug2:
                if (fragment.boxBean != null) {
                    fragment.showDebugPanel(v, 1, (int) fragment.boxBean.target_bed_temperature);
                }
                break;
            case R.id.ll_print_debug3:
                if (fragment.boxBean != null) {
                    fragment.showDebugPanel(v, 2, fragment.boxBean.print_speed);
                }
                break;
            case R.id.img_monitor:
                // getCurBox must return a box here, since its fields are read at once.
                BoxSummary box = BoxManager.getInstance().getCurBox();
                if (box.on_line) {
                    fragment.setLoadingVisible(true);
                    // bWifi picks the local request, answered by LocalMonitorResponseListener,
                    // over the cloud one. The loading indicator is shown first so the reply or
                    // error listener can hide it.
                    if (box.bWifi) {
                        fragment.requestMonitorPic();
                    } else {
                        fragment.requestCloudMonitorPic();
                    }

                    // After the picture request, a box in DISCONNECT, CONNECT or CONN_FAIL also
                    // prompts to connect. A status refresh follows unless the box is paused.
                    if (box.on_line && BoxBean.checkBoxIsDisconnect(box.printer_state)) {
                        fragment.promptConnectCurrent();
                    }

                    if (box.printer_state != BoxBean.PRINTER_STATE_PAUSE) {
                        fragment.requestStatus(false);
                    }
                } else {
                    String offlineMsg = String.format(fragment.getResources().getString(R.string.err_offline), box.name);
                    ToastUtils.showMessage(fragment.getActivity(), offlineMsg);
                }
                break;
            case R.id.title_mid_layout:
                // The popup exists only once the fragment has built it; the title is marked
                // selected before the popup opens under it.
                if (fragment.boxSelectPopup != null) {
                    fragment.titleText.setSelected(true);
                    fragment.boxSelectPopup.show(fragment.titleText);
                }
                break;
            case R.id.title_right_item:
                // intent is declared in this case and reused in tv_debug, which is legal because a
                // switch block forms one scope.
                Intent intent = new Intent(fragment.getActivity(), ManageBoxListActivity.class);
                fragment.context.startActivity(intent);
                break;
            // The debug screen opens only when getBoxErrorMsg returns null, i.e. the box is online
            // and in READY or one of the LOAD/TRANS/CUT fail states. statusReplyCount is reset to 0 before
            // it opens.
            case R.id.tv_debug:
                BoxSummary debugBox = BoxManager.getInstance().getCurBox();
                String errMsg = debugBox.getBoxErrorMsg(fragment.context);
                if (errMsg == null) {
                    BoxPrintFragment.statusReplyCount = 0;
                    intent = new Intent(fragment.context, DebugPrinterActivity.class);
                    fragment.context.startActivity(intent);
                } else {
                    ToastUtils.showMessage(fragment.getActivity(), errMsg);
                }
                break;
            case R.id.tv_start:
                BoxSummary startBox = BoxManager.getInstance().getCurBox();
                if (startBox.on_line) {
                    // Only PAUSE and PRINTING react: PAUSE sends "continue" and PRINTING asks to
                    // pause. Any other online state ignores the click.
                    if (startBox.printer_state == BoxBean.PRINTER_STATE_PAUSE) {
                        fragment.sendBoxCommand("continue");
                    } else if (startBox.printer_state == BoxBean.PRINTER_STATE_PRINTING) {
                        fragment.showPausePrompt();
                    }
                } else {
                    String offlineMsg = String.format(fragment.getResources().getString(R.string.err_offline), startBox.name);
                    ToastUtils.showMessage(fragment.getActivity(), offlineMsg);
                }
                break;
            case R.id.tv_stop:
                BoxSummary stopBox = BoxManager.getInstance().getCurBox();
                if (stopBox.on_line) {
                    // The stop prompt appears for LOAD through COMPLETE (0x04 to 0x09); other
                    // online states ignore the click.
                    if (BoxBean.checkBoxIsBusy(stopBox.printer_state)) {
                        fragment.showStopPrompt();
                    }
                } else {
                    String offlineMsg = String.format(fragment.getResources().getString(R.string.err_offline), stopBox.name);
                    ToastUtils.showMessage(fragment.getActivity(), offlineMsg);
                }
                break;
        }
    }
}
