/*
 * Lets the user pick a printer vendor and model and name the printer before the result screen. The
 * config arrives serialized in the arguments, is read in onCreateView, and initViews shows and
 * selects the first vendor and model. The vendor and model fields open a SelectDialog whose rows
 * are the matching list plus a custom entry. The dialog's clicks update the config through
 * PrinterItemClickListener. The next-step button stores the trimmed name and hands the same config
 * object to the result screen.
 */
package com.evvonex.printer.boxprint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.bean.PrinterConfigBean;
import com.evvonex.printer.ui.dialog.SelectDialog;
import com.evvonex.printer.util.ToastUtils;

import java.util.ArrayList;

public class PrinterSettingFragment extends BaseFragment {
    /**
     * Shared with PrinterItemClickListener, which changes its vendor, model and model list in
     * place.
     */
    PrinterConfigBean printerConfig;
    /**
     * 0 while choosing a vendor and 1 while choosing a model. The click listener sets it just
     * before calling showPicker.
     */
    int pickerMode;
    TextView vendorView;
    TextView modelView;
    private View rootView;
    private View.OnClickListener clickListener = new PrinterSettingClickListener(this);
    private EditText nameInput;
    private AdapterView.OnItemClickListener itemListener = new PrinterItemClickListener(this);

    public static PrinterSettingFragment newInstance(PrinterConfigBean data) {
        PrinterSettingFragment fragment = new PrinterSettingFragment();
        Bundle args = new Bundle();
        args.putSerializable("printer_config", data);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        this.vendorView = (TextView)rootView.findViewById(R.id.tv_favtory);
        // vendor_list and printer_type_list must each hold at least one entry, since both first
        // entries are read here and again below.
        this.vendorView.setText(this.printerConfig.vendor_list.get(0));
        this.vendorView.setOnClickListener(this.clickListener);
        this.modelView = (TextView)rootView.findViewById(R.id.tv_model);
        this.modelView.setText(this.printerConfig.printer_type_list.get(0));
        this.modelView.setOnClickListener(this.clickListener);
        this.nameInput = (EditText)rootView.findViewById(R.id.tv_printer_name);
        this.nameInput.setText(this.printerConfig.printer_name);
        rootView.findViewById(R.id.tv_next_step).setOnClickListener(this.clickListener);
        // Makes the stored selection match the text just shown. Submitting without opening a
        // picker therefore keeps the first vendor and model.
        this.printerConfig.setVendorName(this.printerConfig.vendor_list.get(0));
        this.printerConfig.setPrinterType(this.printerConfig.printer_type_list.get(0));
    }

    final void submitPrinterName() {
        // Trimming means a name of only spaces counts as empty and shows the toast instead of
        // moving on.
        String name = this.nameInput.getText().toString().trim();
        if(TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.toast_input_printer_name);
            return;
        }
        this.printerConfig.printer_name = name;
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, ConnResultFragment.newInstance(this.printerConfig)).commit();
    }

    final void showPicker() {
        String title;
        ArrayList<String> items = new ArrayList<>();
        if(this.pickerMode == 0) {
            title = getString(R.string.conn_choose_vendor);
            items.addAll(this.printerConfig.vendor_list);
        } else {
            title = getString(R.string.conn_choose_model);
            items.addAll(this.printerConfig.printer_type_list);
        }
        // The custom row always sits at index list size, which is how PrinterItemClickListener
        // recognises it.
        items.add(getString(R.string.conn_custom));
        SelectDialog dialog = new SelectDialog(getActivity());
        dialog.setTitleText(title);
        dialog.setItems(items);
        dialog.setItemClickListener(this.itemListener);
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conn_printer_setting, null);
        this.rootView = view;
        this.printerConfig = (PrinterConfigBean) getArguments().getSerializable("printer_config");
        initViews(view);
        return view;
    }
}
