/*
 * Handles the two buttons of the inflated result panel, choosing by the fragment's resultType and
 * success flag. The retry button either closes the activity after a success or swaps in a fresh
 * ConnResultFragment that repeats the same check. The settings button either moves a printer setup
 * on to the advanced check or the phone WLAN check, or sends the user to the system Wi-Fi
 * settings.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.evvonex.printer.R;

class ResultClickListener implements View.OnClickListener {
    
    final ConnResultFragment fragment;

    ResultClickListener(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_again_check:
                if (fragment.resultType == 3) {
                    if (fragment.success) {
                        fragment.getActivity().finish();
                    } else {
                        // Failed printer setup: a new instance with the same printerConfig posts
                        // the configuration again.
                        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_content, ConnResultFragment.newInstance(fragment.printerConfig))
                                .commit();
                    }
                } else if (fragment.resultType == 4) {
                    // The printer type lives only in the arguments bundle, so it is read back and
                    // passed on to the retry.
                    String printerType = fragment.getArguments().getString("type");
                    fragment.getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_content, ConnResultFragment.newInstanceForType(printerType))
                            .commit();
                } else if (fragment.resultType == 5) {
                    if (fragment.success) {
                        fragment.getActivity().finish();
                    } else {
                        // The new type 5 instance chooses between default and advanced submission
                        // again from PrinterSetting's current printer type.
                        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_content, ConnResultFragment.newInstance(fragment.resultType))
                                .commit();
                    }
                } else {
                    // Any other type, such as 1 or 2, simply repeats its check.
                    fragment.getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_content, ConnResultFragment.newInstance(fragment.resultType))
                            .commit();
                }
                break;
            case R.id.tv_goto_setting:
                if (fragment.resultType == 3) {
                    if (fragment.success) {
                        // After a successful printer setup, the advanced check for that printer's
                        // type comes next.
                        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_content, ConnResultFragment.newInstanceForType(fragment
                                                .printerConfig.getPrinterType()
                                ))
                                .commit();
                    } else {
                        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_content, ConnResultFragment.newInstance(2))
                                .commit();
                    }
                } else {
                    // Set before leaving so that ConnResultFragment.onResume restarts the same
                    // check when the user comes back.
                    fragment.returnedFromSettings = true;
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    fragment.startActivity(intent);
                }
                break;
        }
    }
}
