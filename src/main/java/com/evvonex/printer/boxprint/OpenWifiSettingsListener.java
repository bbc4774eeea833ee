/*
 * Marks the fragment as having opened the system Wi-Fi settings, then starts that screen. The flag
 * must be set first so that onResume advances on return.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class OpenWifiSettingsListener implements View.OnClickListener {
    final BoxSettingWifiFragment owner;

    OpenWifiSettingsListener(BoxSettingWifiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.openedWifiSettings = true;
        this.owner.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
