package com.evvonex.printer.ui;

import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.manager.ShopCartManager;

class ShoppingCartClickListener implements View.OnClickListener{
    final ShoppingCartActivity activity;

    ShoppingCartClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
            case R.id.title_right_item:
                // editMode: true shows "完成" and puts the adapter into
                // edit mode, false shows "编辑".
                activity.editMode = !activity.editMode;
                if(activity.editMode)
                    ((TextView) v).setText("完成");
                else
                    ((TextView) v).setText("编辑");
                activity.adapter.setEditMode(activity.editMode);

                break;
            case R.id.tv_all_choose://全选
                // allSelected holds the select-all state; every cart item is set to it, and the
                // button's selected state mirrors it.
                activity.allSelected = !activity.allSelected;
                for(int i = 0; i<ShopCartManager.getInstance().getList().size(); i++) {
                    ShopCartManager.getInstance().getList().get(i).setChooseStatus(activity.allSelected);
                }
                activity.adapter.notifyDataSetChanged();
                v.setSelected(activity.allSelected);
                break;
            case R.id.tv_complete:
                activity.startActivityByClass(ConfirmActivity.class);
                break;
        }
    }
}
