/*
 * On a code 0 reply to the machine-setting GET, replaces the content with a ConnAdvancedFragment
 * built from the returned data; any other code shows the failure result.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.bean.MachineSetting;

class MachineSettingResponseListener implements Response.Listener<MachineSetting.MachineSettingData> {
    
    final ConnResultFragment fragment;

    MachineSettingResponseListener(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MachineSetting.MachineSettingData response) {
        if (response.code == 0) {
            fragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, ConnAdvancedFragment.newInstance(response.data))
                    .commit();
        } else {
            // In result type 4 showResult ignores its success flag, so this shows the same phone
            // WLAN texts as a network error does.
            fragment.showError();
        }
    }
}
