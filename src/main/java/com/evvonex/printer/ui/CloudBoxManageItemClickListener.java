package com.evvonex.printer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.ui.connectbox.AddBoxActivity;

/**
 * Opens the add-box flow to change settings on an existing box.
 */
class CloudBoxManageItemClickListener implements AdapterView.OnItemClickListener {
    final CloudBoxItemClickListener outer;
    final String boxid;
    final String printerType;

    CloudBoxManageItemClickListener(CloudBoxItemClickListener outerTemp, String boxidTemp, String printerTypeTemp) {
        this.outer = outerTemp;
        this.boxid = boxidTemp;
        this.printerType = printerTypeTemp;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(outer.activity, AddBoxActivity.class);
        // The menu position maps to a step number counted from one: item 0 opens step 1, item 1
        // opens step 2.
        intent.putExtra("config_step", position+1);
        intent.putExtra("boxid", boxid);
        // Tells the flow that this box already exists and is not a new setup.
        intent.putExtra("change", true);
        intent.putExtra("printer_type", printerType);
        outer.activity.startActivity(intent);
    }
}
