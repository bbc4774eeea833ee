/*
 * Builds a settings form from the PrinterSetting singleton, one row per entry: an edit box, a
 * picker or a switch, chosen by the entry's type. Edits are written straight back into the
 * singleton's entries by EditTextWatcher, SwitchCheckedListener and SelectItemClickListener with
 * OptionItemClickListener, so the form keeps no copy of its own. Three factories choose the mode:
 * an empty form, a form with the vendor filled in, or a known machine whose values replace the
 * defaults and whose first three basic rows are hidden. NextStepClickListener validates through
 * validateBasic or validateAdvanced before moving on.
 */
package com.evvonex.printer.boxprint;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.bean.MachineSetting;
import com.evvonex.printer.ui.connectbox.bean.PrinterSetting;
import com.evvonex.printer.ui.connectbox.bean.PrinterSettingInfo;
import com.evvonex.printer.util.ToastUtils;

public class ConnAdvancedFragment extends BaseFragment {

    private LinearLayout container;

    /**
     * Used only when machineSetting is null, where it is written into the first basic entry.
     */
    private String vendorName;

    /**
     * Package-visible so NextStepClickListener can read it. Null means a new printer is being
     * entered.
     */
    MachineSetting machineSetting;

    /**
     * Set by SelectItemClickListener before the picker opens and read by OptionItemClickListener
     * when an option is chosen, so only one picker can be in use at a time.
     */
    PrinterSettingInfo currentInfo;

    /**
     * The row's value view that the chosen option is written into, set together with currentInfo.
     */
    TextView valueView;

    Context context;

    private void initViews(View view) {
        // Must be set before populateSettings, because every row is inflated with this context.
        context = getActivity();

        container =(LinearLayout) view.findViewById(R.id.ll_list);

        populateSettings();

        view.findViewById(R.id.tv_next_step).setOnClickListener(new NextStepClickListener(this));
    }

    public static ConnAdvancedFragment newEmptyInstance() {
        return new ConnAdvancedFragment();
    }

    public static ConnAdvancedFragment newVendorInstance(String vendorName) {
        ConnAdvancedFragment fragment = new ConnAdvancedFragment();
        fragment.vendorName = vendorName;
        return fragment;
    }

    public static ConnAdvancedFragment newInstance(MachineSetting machineSetting) {
        ConnAdvancedFragment fragment = new ConnAdvancedFragment();
        fragment.machineSetting = machineSetting;
        return fragment;
    }

    private void populateSettings() {
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.space_left);
        int margin = getResources().getDimensionPixelSize(R.dimen.space_group);
        PrinterSetting setting = PrinterSetting.getInstance();

        // With a known machine the first three basic entries are skipped.
        int base = 3;
        if (machineSetting == null) {
            base = 0;
            if (vendorName != null) {
                // Writes the vendor into the shared singleton entry, so it stays there after this
                // fragment is gone.
                setting.baisc.get(0).value = vendorName;
            }
        }

        // Example: with a machine and getSize() of 10, rows are built for indexes 3 to 9.
        for (int i = base; i < setting.getSize(); i++) {
            PrinterSettingInfo info = setting.getPrinterInfo(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A space entry gets a top margin to start a new group. The last row gets a bottom
            // margin unless it is itself a space entry.
            if (info.space) {
                params.setMargins(0, margin, 0, 0);
            } else {
                if (i == setting.getSize() - 1) {
                    params.setMargins(0, 0, 0, margin);
                }
            }

            LinearLayout itemView = (LinearLayout) createItemView(info);
            itemView.setLayoutParams(params);
            itemView.setPadding(paddingLeft, 0, paddingLeft, 0);
            container.addView(itemView);
        }
    }

    private ViewGroup createItemView(PrinterSettingInfo info) {
        if (machineSetting != null) {
            // The machine's value is written into the shared entry itself, not only into the view,
            // so validation and later steps see it.
            String value = machineSetting.getValue(info.key);
            if (value != null) {
                info.value = value;
            }
        }

        if (info.type == PrinterSetting.TYPE_INPUT) {
            return createEditItem(info);
        } else if (info.type == PrinterSetting.TYPE_LIST) {
            return createSelectItem(info);
        } else if (info.type == PrinterSetting.TYPE_SWITCH) {
            return createSwitchItem(info);
        }

        return null;
    }

    private ViewGroup createSwitchItem(PrinterSettingInfo info) {

        ViewGroup switchItem = (ViewGroup) ViewGroup.inflate(context, R.layout.layout_print_item_switch, null);
        TextView name = (TextView) switchItem.findViewById(R.id.tv_item_print_select_name);
        Switch value = (Switch) switchItem.findViewById(R.id.switch_item_value);

        name.setText(info.name);
        // The value must be an integer string: 1 turns the switch on, any other number turns it
        // off, and a non-number throws NumberFormatException.
        int check = Integer.valueOf(info.value);
        if (check == 1) {
            value.setChecked(true);
        } else {
            value.setChecked(false);
        }

        // The key is stored as the tag so the listener can find the matching entry.
        value.setTag(info.key);
        value.setOnCheckedChangeListener(createSwitchListener());

        return switchItem;
    }

    private ViewGroup createEditItem(PrinterSettingInfo info) {
        ViewGroup editItem = (ViewGroup) ViewGroup.inflate(context, R.layout.layout_print_item_et, null);
        TextView name = (TextView) editItem.findViewById(R.id.tv_item_print_et_name);
        EditText value = (EditText) editItem.findViewById(R.id.et_item_print_et_value);
        TextView unit = (TextView) editItem.findViewById(R.id.tv_item_print_et_unit);
        View line = editItem.findViewById(R.id.line);

        line.setVisibility(info.space ? View.GONE : View.VISIBLE);
        name.setText(info.name);
        value.setText(info.value);
        if (info.unit != null) {
            unit.setText(info.unit);
        }

        value.setTag(info.key);

        value.addTextChangedListener(createTextWatcher(value));

        // An input_type of 1 switches the field to plain text. Otherwise the input type from the
        // layout is kept.
        if (info.input_type == 1) {
            value.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        return editItem;
    }

    private ViewGroup createSelectItem(PrinterSettingInfo info) {
        ViewGroup selectItem = (ViewGroup) ViewGroup.inflate(context, R.layout.layout_print_item_select, null);
        TextView name = (TextView) selectItem.findViewById(R.id.tv_item_print_select_name);
        TextView value = (TextView) selectItem.findViewById(R.id.tv_item_print_select_value);
        View line = selectItem.findViewById(R.id.line);

        line.setVisibility(info.space ? View.GONE : View.VISIBLE);
        name.setText(info.name);
        value.setTag(info.key);
        if (info.unit != null) {
            // The unit is appended with no space, so a value of "0.4" and a unit of "mm" show as
            // "0.4mm".
            value.setText(info.value + info.unit);
        } else {
            value.setText(info.value);
        }
        value.setOnClickListener(createSelectClickListener(info));

        return selectItem;
    }

    private View.OnClickListener createSelectClickListener(PrinterSettingInfo info) {
        return new SelectItemClickListener(this, info);
    }

    /**
     * One listener shared by every picker row. It depends on currentInfo and valueView being set
     * first.
     */
    AdapterView.OnItemClickListener itemClickListener = new OptionItemClickListener(this);

    private TextWatcher createTextWatcher(EditText value) {
        return new EditTextWatcher(this, value);
    }

    private CompoundButton.OnCheckedChangeListener createSwitchListener() {
        return new SwitchCheckedListener(this);
    }

    /**
     * The first three advanced entries must be positive integers; the toasts name them as width,
     * height and depth. For example "200" passes, while "0", "-5", "" and "20.5" fail.
     */
    final boolean validateAdvanced() {
        PrinterSetting setting = PrinterSetting.getInstance();
        if (!isPositiveInteger(setting.advanced.get(0).value)) {
            ToastUtils.showMessage(getActivity(), R.string.toast_input_printer_width);
            return false;
        } else if (!isPositiveInteger(setting.advanced.get(1).value)) {
            ToastUtils.showMessage(getActivity(), R.string.toast_input_printer_height);
            return false;
        } else if (!isPositiveInteger(setting.advanced.get(2).value)) {
            ToastUtils.showMessage(getActivity(), R.string.toast_input_printer_depth);
            return false;
        }
        return true;
    }

    /**
     * Integer.valueOf throws on null or non-numeric text, and that is caught and turned into
     * false.
     */
    private boolean isPositiveInteger(String value) {
        boolean result = false;
        try {
            int ret = Integer.valueOf(value);
            if (ret > 0) {
                result = true;
            }
        } catch (Exception ignored) {
        }
        return result;
    }


    /**
     * Vendor, type and name must be non-empty, checked in that order so the first missing one is
     * reported. The advanced checks follow.
     */
    final boolean validateBasic() {
        PrinterSetting setting = PrinterSetting.getInstance();
        if (TextUtils.isEmpty(setting.baisc.get(0).value)) {
            ToastUtils.showMessage(getActivity(), R.string.toast_input_printer_vendor);
            return false;
        } else if ((TextUtils.isEmpty(setting.baisc.get(1).value))) {
            ToastUtils.showMessage(getActivity(), R.string.toast_input_printer_type);
            return false;
        } else if ((TextUtils.isEmpty(setting.baisc.get(2).value))) {
            ToastUtils.showMessage(getActivity(), R.string.toast_input_printer_name);
            return false;
        }

        return validateAdvanced();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the root of the layout are not applied from
        // the container.
        View view = inflater.inflate(R.layout.fragment_conn_advanced, null);
        initViews(view);
        return view;
    }
}
