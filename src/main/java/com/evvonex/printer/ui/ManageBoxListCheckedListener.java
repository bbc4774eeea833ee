/*
 * Switches the box list between its two sources when the top radio group changes. The left button
 * shows the cloud adapter, and any other checked id shows the local one.
 */
package com.evvonex.printer.ui;

import android.widget.RadioGroup;

import com.evvonex.printer.R;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.adapter.BoxListAdapter;

class ManageBoxListCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ManageBoxListActivity activity;

    ManageBoxListCheckedListener(ManageBoxListActivity manageBoxListActivity) {
        activity = manageBoxListActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_top_left) {//云空间
                // boxType records the source, 0 for cloud and 1 for local, so the item click
                // listener knows which list a tapped position indexes.
                activity.boxType=0;
                activity.boxListView.setAdapter(activity.cloudAdapter);
            } else {//本地魔盒
                activity.boxType=1;
                // The local adapter is built on first selection from the manager's local list and
                // reused on later switches.
                if(activity.localAdapter==null)
                    activity.localAdapter=new BoxListAdapter(activity.context, BoxManager.getInstance().getLocalBoxList());
                activity.boxListView.setAdapter(activity.localAdapter);
            }
    }
}
