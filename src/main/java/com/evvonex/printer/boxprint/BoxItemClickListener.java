/*
 * Switches BoxPrintFragment to the box tapped in the selection list. It resets the first-load and
 * finished flags and requests that box's status with error toasts on. It offers a connect prompt
 * when an online box reports a disconnected printer, then hides the popup.
 */
package com.evvonex.printer.boxprint;

import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;

class BoxItemClickListener implements AdapterView.OnItemClickListener {
    final BoxPrintFragment owner;

    BoxItemClickListener(BoxPrintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BoxSummary summary = BoxManager.getInstance().getBoxSummary(position);
        owner.firstLoad = true;
        owner.printFinished = false;
        owner.requestBoxStatus(summary, true);

        if (summary.on_line && BoxBean.checkBoxIsDisconnect(summary.printer_state)) {
            owner.showConnectPrompt(summary);
        }

        owner.boxSelectPopup.hidePopup();
    }
}
