/*
 * Makes a tap on a box row toggle that box's selection in whichever list is shown. boxType picks
 * the cloud or the local list, clearSelection runs on that list, and the matching adapter is told
 * to redraw.
 */
package com.evvonex.printer.ui;

import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;

class ManageBoxListItemClickListener implements AdapterView.OnItemClickListener{
    final ManageBoxListActivity activity;

    ManageBoxListItemClickListener(ManageBoxListActivity manageBoxListActivity) {
        activity = manageBoxListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BoxSummary box;
        // position indexes the manager's list directly, so that list must be in the same order as
        // the rows the current adapter shows.
        if (activity.boxType == 0) {//云空间魔盒列表
            box = BoxManager.getInstance().getCloudBoxList().get(position);
            // The new state is read before clearSelection runs, because the cleared list holds
            // this same box. For example, a selected box reads true, so newselection is false and
            // the box ends unselected.
            boolean newselection = !box.is_selected;//得到新点击item的选中状态

            activity.clearSelection(BoxManager.getInstance().getCloudBoxList());

            box.is_selected = newselection;//设置新点击item的选中状态
            activity.cloudAdapter.notifyDataSetChanged();
        } else {//本地魔盒
            box = BoxManager.getInstance().getLocalBoxList().get(position);
            boolean newselection = !box.is_selected;//得到新点击item的选中状态

            activity.clearSelection(BoxManager.getInstance().getLocalBoxList());

            box.is_selected = newselection;//设置新点击item的选中状态
            activity.localAdapter.notifyDataSetChanged();
        }
    }
}
