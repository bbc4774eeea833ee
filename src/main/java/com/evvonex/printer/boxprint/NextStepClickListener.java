/*
 * Validates the settings form and, if it passes, replaces the content area with
 * ConnResultFragment. For a new printer, the basic and advanced fields are checked and the printer
 * type is cleared. For a known machine, only the advanced fields are checked and its machine_type
 * is set.
 */
package com.evvonex.printer.boxprint;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.bean.PrinterSetting;

class NextStepClickListener implements View.OnClickListener {
    final ConnAdvancedFragment fragment;

    NextStepClickListener(ConnAdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.machineSetting == null) {
            if (!fragment.validateBasic()) {
                return;
            }
            PrinterSetting.getInstance().setPrinterType(null);
        } else {
            if (!fragment.validateAdvanced()) {
                return;
            }

            PrinterSetting.getInstance().setPrinterType(fragment.machineSetting.machine_type);
        }

        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in fl_content, passing 5 to ConnResultFragment.newInstance.
        transaction.replace(R.id.fl_content, ConnResultFragment.newInstance(5)).commit();
    }
}
