/*
 * Builds the rows of print settings for one data group from PrintData. Each row is wired to a
 * helper listener that writes changes back into the shared PrintData items. The rows are added
 * once, on the first onResume after onCreateView. The helpers share state through package-visible
 * fields: currentInfo and valueView track the setting and label a dialog is working on,
 * selectedBox holds the chosen box, and dataGroup tells the watchers which list to search.
 */
package com.evvonex.printer.ui.model;

import android.content.Context;
import android.os.Bundle;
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
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.boxprint.BaseFragment;
import com.evvonex.printer.data.manager.BoxManager;

import java.util.List;

public class PrintSettingFragment extends BaseFragment {

    private LinearLayout itemContainer;

    /**
     * This is reset in onCreateView so a new view gets its rows on the next onResume, and it stops
     * later resumes from adding the rows twice.
     */
    private boolean loaded;

    /**
     * Holds the setting whose choice dialog is open. OptionClickListener sets it and
     * ItemClickListener reads it.
     */
    PrintData.PrintInfo currentInfo;

    /**
     * The label the next dialog pick updates. For option rows it is the tapped value text; for the
     * box row it is the box name label.
     */
    TextView valueView;

    /**
     * Starts as the manager's current box when the fragment object is created. Only an online box
     * pick changes it, and BoxClickListener compares it with the current box by boxid.
     */
    BoxSummary selectedBox = BoxManager.getInstance().getCurBox();

    Context context;

    /**
     * Comes from the "dataGroup" argument. It picks which PrintData list is shown and which list
     * the watchers search.
     */
    int dataGroup;

    public PrintSettingFragment() {
    }

    private View.OnClickListener boxClickListener = new BoxClickListener(this);

    AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    /**
     * Only a layer_height change does anything. It finds the first solid_layer_thickness item in
     * basicItems and has PrintData recompute it from the new height. Float.valueOf throws
     * NumberFormatException if the value is not a number.
     */
    final void updateLayerThickness(PrintData.PrintInfo printInfo) {
        if (printInfo.key.equals("layer_height")) {
            List<PrintData.PrintInfo> list = PrintData.getInstance().basicItems;
            for (PrintData.PrintInfo info : list) {
                if (info.key.equals("solid_layer_thickness")) {
                    PrintData.getInstance().calSolidLayerData(
                            info, Float.valueOf(printInfo.value));
                    return;
                }
            }
        }
    }

    private TextWatcher createTextWatcher(EditText editText) {
        return new ValueTextWatcher(this, editText);
    }

    /**
     * Type 1 is an edit row, 2 a pick-from-list row and 3 a switch. Any other type becomes the box
     * chooser row, which starts on the current box.
     */
    private ViewGroup createItemView(PrintData.PrintInfo info) {
        if (info.type == 1) {
            return createEditItemView(info);
        }
        if (info.type == 2) {
            return createSelectItemView(info);
        }
        if (info.type == 3) {
            return createSwitchItemView(info);
        }
        return createBoxItemView();
    }

    private void initViews(View rootView) {
        itemContainer = (LinearLayout) rootView.findViewById(R.id.ll_list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_print_setting, null);
        context = getActivity();
        // getArguments() is null unless newInstance or setArguments ran first, so a fragment built
        // with the bare constructor throws here.
        dataGroup = getArguments().getInt("dataGroup");
        loaded = false;
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are added only on the first resume after the view is created. Later resumes keep
        // the existing rows and any values typed into them.
        if (!loaded) {
            addItems();
            loaded = true;
        }
    }

    private ViewGroup createSelectItemView(PrintData.PrintInfo info) {
        ViewGroup rootView = (ViewGroup) ViewGroup.inflate(context,
                R.layout.layout_print_item_select, null);
        TextView name = (TextView) rootView.findViewById(R.id.tv_item_print_select_name);
        TextView value = (TextView) rootView.findViewById(R.id.tv_item_print_select_value);
        View line = rootView.findViewById(R.id.line);

        // A row that starts a group hides its divider, and addItems gives it a top margin.
        line.setVisibility(info.space ? View.GONE : View.VISIBLE);

        name.setText(info.name);
        value.setTag(info.key);
        if (info.unit != null) {
            value.setText(info.value + info.unit);
        } else {
            value.setText(info.value);
        }
        value.setOnClickListener(createClickListener(info));
        return rootView;
    }

    /**
     * Stores dataGroup in the arguments that onCreateView reads back.
     */
    public static PrintSettingFragment newInstance(int dataGroup) {
        PrintSettingFragment printSettingFragment = new PrintSettingFragment();
        Bundle args = new Bundle();
        args.putInt("dataGroup", dataGroup);
        printSettingFragment.setArguments(args);
        return printSettingFragment;
    }

    private ViewGroup createEditItemView(PrintData.PrintInfo info) {
        ViewGroup rootView = (ViewGroup) ViewGroup.inflate(context,
                R.layout.layout_print_item_et, null);
        TextView name = (TextView) rootView.findViewById(R.id.tv_item_print_et_name);
        EditText value = (EditText) rootView.findViewById(R.id.et_item_print_et_value);
        TextView unit = (TextView) rootView.findViewById(R.id.tv_item_print_et_unit);
        View line = rootView.findViewById(R.id.line);

        line.setVisibility(info.space ? View.GONE : View.VISIBLE);
        name.setText(info.name);
        value.setText(info.value);
        if (info.unit != null) {
            unit.setText(info.unit);
        }
        // The key tag lets ValueTextWatcher find the matching type-1 item in this group.
        value.setTag(info.key);
        // The watcher is added after setText, so filling in the starting value does not mark the
        // profile changed.
        value.addTextChangedListener(createTextWatcher(value));
        return rootView;
    }

    private void addItems() {
        int left = getResources().getDimensionPixelSize(R.dimen.space_left);
        int top = getResources().getDimensionPixelSize(R.dimen.space_group);
        List<PrintData.PrintInfo> list = PrintData.getInstance().getData(dataGroup);

        for (int i = 0; i < list.size(); i++) {
            PrintData.PrintInfo data = list.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A group start gets a top margin, and the last row gets a bottom margin unless it
            // also starts a group. For example, with space flags [true, false, false], row 0 gets
            // the top gap and row 2 gets the bottom gap.
            if (data.space) {
                params.setMargins(0, top, 0, 0);
            } else if (i == list.size() - 1) {
                params.setMargins(0, 0, 0, top);
            }
            // The cast requires each row layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            LinearLayout viewGroup = (LinearLayout) createItemView(data);
            viewGroup.setLayoutParams(params);
            viewGroup.setPadding(left, 0, left, 0);
            itemContainer.addView(viewGroup);
        }
    }

    private ViewGroup createBoxItemView() {
        ViewGroup rootView = (ViewGroup) ViewGroup.inflate(context,
                R.layout.layout_print_item_select_box, null);
        TextView name = (TextView) rootView.findViewById(R.id.tv_item_print_select_name);
        name.setText(selectedBox.name);
        rootView.setOnClickListener(boxClickListener);
        // The activity's title-bar right item gets the same listener, so the title action works on
        // the box chosen here. The host layout must contain title_right_item, or this call throws.
        getActivity().findViewById(R.id.title_right_item).setOnClickListener(boxClickListener);
        return rootView;
    }

    private ViewGroup createSwitchItemView(PrintData.PrintInfo info) {
        ViewGroup rootView = (ViewGroup) ViewGroup.inflate(context,
                R.layout.layout_print_item_switch, null);
        TextView name = (TextView) rootView.findViewById(R.id.tv_item_print_select_name);
        Switch value = (Switch) rootView.findViewById(R.id.switch_item_value);
        name.setText(info.name);
        // Integer.valueOf throws on a non-numeric value. Only the value 1 starts the switch
        // checked.
        if (Integer.valueOf(info.value) == 1) {
            value.setChecked(true);
        } else {
            value.setChecked(false);
        }
        value.setTag(info.key);
        // The listener is attached after setChecked, so setting the starting state does not mark
        // the profile changed.
        value.setOnCheckedChangeListener(createCheckedListener());
        return rootView;
    }

    private View.OnClickListener createClickListener(PrintData.PrintInfo info) {
        return new OptionClickListener(this, info);
    }

    private CompoundButton.OnCheckedChangeListener createCheckedListener() {
        return new SwitchCheckListener(this);
    }


}
