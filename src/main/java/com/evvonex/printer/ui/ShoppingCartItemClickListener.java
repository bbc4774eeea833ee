/*
 * Toggles the chosen state of a cart item when its row is tapped, then redraws the list.
 */
package com.evvonex.printer.ui;

import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.data.ShopCartInfo;
import com.evvonex.printer.data.manager.ShopCartManager;

class ShoppingCartItemClickListener implements AdapterView.OnItemClickListener{
    final ShoppingCartActivity activity;

    ShoppingCartItemClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes ShopCartManager's list directly, so the adapter must show that list in
        // the same order.
        ShopCartInfo info = ShopCartManager.getInstance().getList().get(position);
        info.bChooseStatus=!info.bChooseStatus;

        activity.adapter.notifyDataSetChanged();
    }
}
