/*
 * Handles clicks on one shopping cart row's icons for a position fixed when the row was bound. The
 * choose icon flips the entry's flag and the icon's own selected state, while plus and minus call
 * changeNumber with 1 or -1.
 */
package com.evvonex.printer.ui.adapter;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.data.ShopCartInfo;

class ShopCartClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    final int position;

    ShopCartClickListener(ShopCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_list_choice:
                ShopCartInfo item = adapter.items.get(position);
                item.bChooseStatus = (!item.bChooseStatus);
                // The clicked view's selected state is set here because this branch does not ask
                // the list to redraw.
                v.setSelected(item.bChooseStatus);
                break;
            case R.id.img_plus:
                adapter.changeNumber(position, 1);
                break;
            case R.id.img_minus:
                adapter.changeNumber(position, -1);
                break;
        }
    }
}
