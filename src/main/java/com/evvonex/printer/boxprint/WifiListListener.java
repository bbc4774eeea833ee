/*
 * On a code 0 reply, replaces fl_content with a WifiSelectFragment built from the reply's network
 * list; any other code calls showError.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.bean.WifiBean.WifiListData;

class WifiListListener implements Response.Listener<WifiListData> {

    final ConnResultFragment setupFragment;

    WifiListListener(ConnResultFragment fragment) {
        setupFragment = fragment;
    }

    @Override
    public void onResponse(WifiListData response) {
        if (response.code == 0) {
            // Only the wifi_list field of the reply data is passed on, and the replace is not
            // added to the back stack.
            WifiSelectFragment fragment = WifiSelectFragment.newInstance(response.data.wifi_list);
            // 进入选择wifi界面
            setupFragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, fragment)
                    .commit();
        } else {
            setupFragment.showError();
        }

    }

}
