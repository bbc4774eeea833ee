/*
 * Routes clicks of the Wi-Fi screen's three views by id: next step validates and continues, the
 * eye icon toggles password visibility, and the name field opens the network list.
 */
package com.evvonex.printer.boxprint;

import android.text.InputType;
import android.view.View;

import com.evvonex.printer.R;

class WifiSelectClickListener implements View.OnClickListener {
    
    final WifiSelectFragment fragment;

    WifiSelectClickListener(WifiSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_step:
                fragment.goNextStep();
                break;
            case R.id.img_plain_code:
                // The view's selected state holds the toggle, so the next click flips it back;
                // selected means the password is shown in plain text.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_wifi_name:
                fragment.showWifiPopup();
                break;
        }
    }
}
