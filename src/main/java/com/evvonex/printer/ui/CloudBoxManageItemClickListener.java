/*
 * Turns a choice in the box management dialog into an AddBoxActivity launch for the captured box,
 * with the extra change set to true.
 */
package com.evvonex.printer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.ui.connectbox.AddBoxActivity;

class CloudBoxManageItemClickListener implements AdapterView.OnItemClickListener {
    final CloudBoxItemClickListener listener;
    final String boxid;
    final String printerType;

    CloudBoxManageItemClickListener(CloudBoxItemClickListener listener, String boxid, String printerType) {
        this.listener = listener;
        this.boxid = boxid;
        this.printerType = printerType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(listener.activity, AddBoxActivity.class);
        // The dialog position maps to the setup step one higher, so the first item (position 0)
        // sends config_step 1 and the third sends 3.
        intent.putExtra("config_step", position+1);
        intent.putExtra("boxid", boxid);
        intent.putExtra("change", true);
        intent.putExtra("printer_type", printerType);
        listener.activity.startActivity(intent);
    }
}
