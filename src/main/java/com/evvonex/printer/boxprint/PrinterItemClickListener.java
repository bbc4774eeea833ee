/*
 * Applies a choice from the picker dialog to the fragment's printer config. pickerMode 0 means the
 * vendor list was shown, and 1 means the model list. In both cases the index just past the real
 * entries is the custom row that showPicker appended, and it leads to the advanced screen.
 * Choosing a vendor reloads the model list for that vendor and preselects its first model.
 */
package com.evvonex.printer.boxprint;

import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.R;

class PrinterItemClickListener implements AdapterView.OnItemClickListener {
    final PrinterSettingFragment owner;
    PrinterItemClickListener(PrinterSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        if (this.owner.pickerMode == 0) {
            // The last entry is the "custom" option appended after the known vendors
            if (pos >= this.owner.printerConfig.vendor_list.size()) {
                this.owner.getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_content, ConnAdvancedFragment.newEmptyInstance())
                        .commit();
                return;
            }
            this.owner.printerConfig.setVendorName(this.owner.printerConfig.vendor_list.get(pos));
            this.owner.vendorView.setText(this.owner.printerConfig.getVendorName());
            // Looks up the model list for the chosen vendor in ConnResultFragment.printerCache.
            // The next line needs a non-empty list there.
            this.owner.printerConfig.printer_type_list = ConnResultFragment.printerCache.get(this.owner.printerConfig.getVendorName());
            this.owner.printerConfig.setPrinterType(this.owner.printerConfig.printer_type_list.get(0));
            this.owner.modelView.setText(this.owner.printerConfig.getPrinterType());
        } else if (pos >= this.owner.printerConfig.printer_type_list.size()) {
            this.owner.getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_content, ConnAdvancedFragment.newVendorInstance(this.owner.printerConfig.getVendorName()))
                    .commit();
        } else {
            this.owner.printerConfig.setPrinterType(this.owner.printerConfig.printer_type_list.get(pos));
            this.owner.modelView.setText(this.owner.printerConfig.getPrinterType());
        }
    }
}
