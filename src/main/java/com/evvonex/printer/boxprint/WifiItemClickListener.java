/*
 * Picks a network from the popup list. The row position indexes wifiList directly, because the
 * popup rows are built from it in the same order. Element 0 of that entry becomes the chosen name
 * shown on screen.
 */
package com.evvonex.printer.boxprint;

import android.view.View;
import android.widget.AdapterView;

class WifiItemClickListener implements AdapterView.OnItemClickListener {
    
    final WifiSelectFragment fragment;

    WifiItemClickListener(WifiSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.wifiPopup.dismiss();
        fragment.selectedWifi = fragment.wifiList.get(position).get(0);
        fragment.wifiNameView.setText(fragment.selectedWifi);
    }
}
