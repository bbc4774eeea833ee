/*
 * Click handler on the Wi-Fi instruction screen. It replaces the fragment in fl_content with a
 * wired-mode ConnectBoxNetworkFragment, which starts the wired online check as soon as its view is
 * created.
 */
package com.evvonex.printer.boxprint;

import android.view.View;

import com.evvonex.printer.R;

class BackToNetworkListener implements View.OnClickListener {
    final BoxSettingWifiFragment owner;

    BackToNetworkListener(BoxSettingWifiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, ConnectBoxNetworkFragment.newWiredInstance())
                .commit();
    }
}
