/*
 * Handles the reply to a printer command sent from BoxPrintFragment. On ret_value 0 it resets the
 * status reply counter, updates the printer state locally when the command fits the current state,
 * and toasts success. A nonzero value is only logged to standard output.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.ToastUtils;

class PrinterCmdResponseListener implements Response.Listener<CmdReplyData> {
    final BoxPrintFragment fragment;
    final String printCmd;

    PrinterCmdResponseListener(BoxPrintFragment boxPrintFragment, String cmd) {
        fragment = boxPrintFragment;
        printCmd = cmd;
    }

    public void handleCmdReply(CmdReplyData response) {
        fragment.hideLoading();
        if (response.ret_value == 0) {
            BoxPrintFragment.statusReplyCount = 0;
            BoxSummary box = BoxManager.getInstance().getCurBox();
            // Cancel from a busy state, or pause while printing, writes the new state to both the
            // managed box and the fragment's copy, redraws, and schedules the next status refresh.
            if (printCmd.equals("cancel") && BoxBean.checkBoxIsBusy(box.printer_state)) {
                box.printer_state = BoxBean.PRINTER_STATE_READY;
                fragment.boxBean.printer_state = BoxBean.PRINTER_STATE_READY;
                fragment.updateBoxInfo();
                fragment.scheduleStatusRefresh();
            } else if (printCmd.equals("pause") && box.printer_state == BoxBean.PRINTER_STATE_PRINTING) {
                box.printer_state = BoxBean.PRINTER_STATE_PAUSE;
                fragment.boxBean.printer_state = BoxBean.PRINTER_STATE_PAUSE;
                fragment.updateBoxInfo();
                fragment.scheduleStatusRefresh();
            } else if (printCmd.equals("continue") && box.printer_state == BoxBean.PRINTER_STATE_PAUSE) {
                box.printer_state = BoxBean.PRINTER_STATE_PRINTING;
                fragment.boxBean.printer_state = BoxBean.PRINTER_STATE_PRINTING;
                fragment.updateBoxInfo();
                fragment.refreshStatusNow();
            } else if (printCmd.equals("connection")) {

            } else if (printCmd.equals("operational")) {
                fragment.refreshStatusNow();
            }

            ToastUtils.showMessage(fragment.getActivity(), R.string.box_cmd_success);
        } else {
            System.out.println("printCmd return value error");
        }
    }

    @Override
    public void onResponse(CmdReplyData response) {
        handleCmdReply(response);
    }
}
