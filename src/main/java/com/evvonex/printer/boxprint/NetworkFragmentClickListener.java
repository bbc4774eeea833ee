/*
 * Handles the two buttons of the connection failure view. Check again replaces the fragment with a
 * fresh instance of the same mode. That restarts the whole check with a zero retry counter and an
 * uninflated result stub. The settings link jumps to result screen type 1.
 */
package com.evvonex.printer.boxprint;

import android.view.View;

import com.evvonex.printer.R;

class NetworkFragmentClickListener implements View.OnClickListener {
    private final ConnectBoxNetworkFragment owner;

    NetworkFragmentClickListener(ConnectBoxNetworkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tv_again_check:
                if (this.owner.mode == 2) {
                    this.owner.getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fl_content, ConnectBoxNetworkFragment.newWiredInstance())
                            .commit();
                    return;
                }
                // Wi-Fi mode re-sends the same network name and password the failed instance was
                // given.
                String ssid = this.owner.getArguments().getString("wifi_name");
                String pwd = this.owner.getArguments().getString("wifi_pwd");
                this.owner.getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_content, ConnectBoxNetworkFragment.newWifiInstance(ssid, pwd))
                        .commit();
                return;
            case R.id.tv_goto_setting:
                this.owner.getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_content, ConnResultFragment.newInstance(1))
                        .commit();
                return;
            default:
                return;
        }
    }
}
