/*
 * On a code 0 reply, replaces the fl_content container of the setup fragment's activity with a
 * PrinterSettingFragment built from the reply data; any other code calls showError.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.bean.PrinterConfigBean.PrinterConfigData;

class PrinterConfigListener implements Response.Listener<PrinterConfigData> {
    final ConnResultFragment setupFragment;

    PrinterConfigListener(ConnResultFragment fragment) {
        setupFragment = fragment;
    }

    @Override
    public void onResponse(PrinterConfigData response) {
        if (response.code == 0) {
            PrinterSettingFragment fragment = PrinterSettingFragment.newInstance(response.data);
            // replace is used without addToBackStack, so Back does not return to the fragment
            // being replaced.
            setupFragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, fragment)
                    .commit();
        } else {
            setupFragment.showError();
        }
    }

}
