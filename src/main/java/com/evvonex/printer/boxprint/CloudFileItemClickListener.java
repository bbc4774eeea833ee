/*
 * Decides what a tap on a cloud file does. Taps past the end of the list, such as on the footer,
 * are ignored, and with no default box a no-box toast appears.
 */
package com.evvonex.printer.boxprint;

import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.CloudFileBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.ToastUtils;

class CloudFileItemClickListener implements AdapterView.OnItemClickListener {
    final CloudFileFragment fragment;

    CloudFileItemClickListener(CloudFileFragment cloudFileFragment) {
        fragment = cloudFileFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position < fragment.fileList.size()) {
            if (BoxManager.getInstance().getDefaultBox() != null) {
                CloudFileBean item = fragment.fileList.get(position);
                // Gcode files ("gcode", "gco" or "g") go straight to a print confirmation, but
                // only when the current box reports no error message; every other type is
                // downloaded first through selectFile.
                if (item.type.equals("gcode") || item.type.equals("gco") || item.type.equals("g")) {
                    String errMsg = BoxManager.getInstance().getCurBox().getBoxErrorMsg(fragment.activity);
                    if (errMsg == null) {
                        // Set before the dialog so PrintStartRequest later reads this file.
                        fragment.selectedIndex = position;
                        fragment.showPrintConfirm();
                    } else {
                        ToastUtils.showMessage(fragment.activity, errMsg, R.id.ll_toast1);
                    }
                } else {
                    fragment.selectFile(position);
                }
            } else {
                ToastUtils.showMessage(fragment.activity, R.string.no_box, R.id.ll_toast1);
            }
        }
    }
}
