/*
 * Decides what tapping a bound box does based on its printer state. A box still in setup reopens
 * AddBoxActivity at its saved step, an idle box gets a management dialog, and a busy box only gets
 * a toast.
 */
package com.evvonex.printer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;
import com.evvonex.printer.ui.dialog.SelectDialog;
import com.evvonex.printer.util.ToastUtils;

import java.util.Arrays;

class CloudBoxItemClickListener implements AdapterView.OnItemClickListener {
    final CloudBoxActivity activity;

    CloudBoxItemClickListener(CloudBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position indexes BoxManager's cloud box list directly, so the rows must be shown
        // in that list's order.
        BoxSummary box = BoxManager.getInstance().getCloudBoxList().get(position);
        if (box.printer_state == BoxBean.PRINTER_STATE_INIT) {    //正在配网
            Intent intent = new Intent(activity, AddBoxActivity.class);
            // These extras pass this box's setup step, id and printer type to AddBoxActivity.
            intent.putExtra("config_step", box.init_step);
            intent.putExtra("boxid", box.boxid);
            intent.putExtra("printer_type", box.printer_type);

            activity.startActivity(intent);
        } else if (!BoxBean.checkBoxIsBusy(box.printer_state)) {
            SelectDialog selectDialog = new SelectDialog(activity);
            selectDialog.setTitleText(activity.getString(R.string.manage_title));
            selectDialog.setItems(Arrays.asList(activity.getResources().getStringArray(R.array.manage_box)));
            // The chosen item is handled by CloudBoxManageItemClickListener, which receives this
            // box's id and printer type.
            selectDialog.setItemClickListener(new CloudBoxManageItemClickListener(this, box.boxid, box.printer_type));
            selectDialog.show();
        } else {
            ToastUtils.showMessage(activity.activity, R.string.printer_busy);
        }
    }
}
