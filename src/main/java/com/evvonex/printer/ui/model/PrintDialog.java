/*
 * Builds and shows a full-screen popup for choosing print parameters, using a two-page ViewPager.
 * Page 0 offers quality, support and material radio groups, and page 1 lists PrintData's basic
 * items as edit fields or tag choices. The pager adapter calls back into bindRadioGroups and
 * initBasicItems as pages attach, and one shared click listener handles the title, print and
 * more-settings buttons. Page 1 edits are written into PrintData's items by text watchers and tag
 * select listeners; printing from page 0 sends buildParams to the callback, and printing from page
 * 1 sends null.
 */
package com.evvonex.printer.ui.model;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.model.PrintData.PrintInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打印配置弹窗
 */

public class PrintDialog {

    /**
     * The click listener reads this to tell which page is current.
     */
    ViewPager viewPager;
    Context context;

    private RadioGroup qualityGroup;
    private RadioGroup supportGroup;
    private RadioGroup materialGroup;
    /**
     * Package-visible so that the listeners can dismiss it.
     */
    PopupWindow popupWindow;
    /**
     * Must be set through setListener before the print button is tapped, because the click handler
     * calls it without a null check.
     */
    PrintParamsCallback listener;


    /**
     * One shared instance that switches on the clicked view's id.
     */
    private View.OnClickListener clickListener = new DialogClickListener(this);


    public PrintDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_print, null);

        // Taps on the root view, which fills the screen, close the popup.
        view.setOnClickListener(new DialogDismissListener(this));
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new DialogPagerAdapter(this));

        view.findViewById(R.id.tv_print_title).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_print).setOnClickListener(clickListener);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Made focusable so the edit fields on page 1 can take keyboard input.
        popupWindow.setFocusable(true);

    }

    /**
     * 获取打印分层的索引
     *
     * @return 分层索引
     */
    private int getQualityIndex() {
        // 3 is the result when no quality button is checked, so buildParams then sends
        // quality_level "4".
        int index = 3;
        int checkedId = qualityGroup.getCheckedRadioButtonId();
        // For example, checking rb_quality2 gives 1, which is sent as "2".
        switch (checkedId) {
            case R.id.rb_quality1:
                index = 0;
                break;
            case R.id.rb_quality2:
                index = 1;
                break;
            case R.id.rb_quality3:
                index = 2;
                break;
        }
        return index;
    }

    /**
     * 获取支撑方式的索引
     *
     * @return 支撑索引
     */
    private int getSupportIndex() {
        // With no support button checked the index is 2, which maps to "everywhere".
        int index = 2;
        int checkedId = supportGroup.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rb_support1:
                index = 0;
                break;
            case R.id.rb_support2:
                index = 1;
                break;
        }
        return index;
    }

    /**
     * 获取打印材料的索引
     *
     * @return 打印材料索引
     */
    private int getMaterialIndex() {
        // Only rb_material1 maps to 0; any other state, including none checked, gives 1.
        int index = 1;
        int checkedId = materialGroup.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rb_material1:
                index = 0;
                break;
        }
        return index;
    }

    /**
     * 构造当前配置的参数
     *
     * @return 参数map
     */
    final Map<String, String> buildParams() {
        // This is called only while page 0 is current, which means bindRadioGroups has run and the
        // groups are set.
        Map<String, String> params = new HashMap<>();
        // The support index selects from this array, so it must stay within 0..2.
        String[] supportValue = {"none", "buildrate", "everywhere"};
        // Quality and material are sent one-based, e.g. quality index 0 becomes "1".
        params.put("quality_level", String.valueOf(getQualityIndex() + 1));
        params.put("support", supportValue[getSupportIndex()]);
        params.put("material_type", String.valueOf(getMaterialIndex() + 1));
        return params;
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Finds the option that matches the stored value so that tag can be preselected.
     */
    private int findOptionIndex(String value, List<String> values) {
        for (int i = 0; i < values.size(); i++) {
            String option = values.get(i);
            try {
                // Numbers compare by value, so "0.20" matches the option "0.2".
                float valueNumber = Float.valueOf(value).floatValue();
                float optionNumber = Float.valueOf(option).floatValue();
                if (valueNumber == optionNumber) {
                    return i;
                }
            } catch (Exception e) {
                // When either string is not a number, the lowercased option is compared with the
                // value as given, so a value containing capitals never matches here.
                if (option.toLowerCase().equals(value)) {
                    return i;
                }
            }
        }
        // Falls back to the first option when nothing matches.
        return 0;
    }


    private TextWatcher createTextWatcher(final EditText editText) {

        return new ParamTextWatcher(this, editText);
    }


    /**
     * 按类型创建参数项布局
     */
    private ViewGroup createItemView(PrintInfo item) {
        //edittext
        if (item.type == 1) {
            return createEditItemView(item);
        }
        //radiogroup
        else if (item.type == 2) {
            return createRadioItemView(item);
        }
        // Any type other than 1 or 2 gives null.
        return null;
    }

    private ViewGroup createRadioItemView(PrintInfo item) {
        ViewGroup itemView = (ViewGroup) ViewGroup.inflate(context, R.layout.layout_print_item_radio, null);
        TextView name = (TextView) itemView.findViewById(R.id.tv_item_print_select_name);
        TagFlowLayout flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flow_layout);
        // A unit is appended in brackets, e.g. name "Speed" with unit "mm/s" shows "Speed(mm/s)".
        if (item.unit != null) {
            name.setText(item.name + "(" + item.unit + ")");
        } else {
            name.setText(item.name);
        }
        flowLayout.setAdapter(new FlowTagAdapter(this, item.values));
        // Preselection must come after setAdapter, because it goes through getAdapter.
        int position = findOptionIndex(item.value, item.values);
        flowLayout.getAdapter().setSelectedList(new int[]{position});
        flowLayout.setOnSelectListener(createSelectListener(item));
        return itemView;
    }

    /**
     * 创建输入框布局
     */
    private ViewGroup createEditItemView(PrintInfo item) {
        ViewGroup itemView = (ViewGroup) ViewGroup.inflate(context, R.layout.layout_print_item_et, null);
        TextView name = (TextView) itemView.findViewById(R.id.tv_item_print_et_name);
        EditText value = (EditText) itemView.findViewById(R.id.et_item_print_et_value);
        TextView unit = (TextView) itemView.findViewById(R.id.tv_item_print_et_unit);
        View line = itemView.findViewById(R.id.line);
        // Items marked space hide their divider line; initBasicItems gives them a top gap instead.
        line.setVisibility(item.space ? View.GONE : View.VISIBLE);
        name.setText(item.name);
        value.setText(item.value);
        if (item.unit != null) {
            unit.setText(item.unit);
        }
        // The tag carries the key that ParamTextWatcher uses to find the item.
        value.setTag(item.key);
        // The text is set before the watcher is added, so filling in the stored value does not
        // flag the profile as changed.
        value.addTextChangedListener(createTextWatcher(value));

        return itemView;

    }

    /**
     * Called each time page 0 is attached. It stores the page's radio groups for the index getters
     * and hooks the more-settings button to the shared listener.
     */
    void bindRadioGroups(View view) {
        view.findViewById(R.id.tv_print_more_setting).setOnClickListener(clickListener);
        qualityGroup = (RadioGroup) view.findViewById(R.id.rg_quality);
        supportGroup = (RadioGroup) view.findViewById(R.id.rg_support);
        materialGroup = (RadioGroup) view.findViewById(R.id.rg_material);
    }


    /**
     * 初始化基本列表
     */
    void initBasicItems(View view) {
        // Called each time page 1 is attached. It adds one view per basic item in list order, then
        // the more-settings text.
        ViewGroup container = (ViewGroup) view.findViewById(R.id.ll_list);
        List<PrintInfo> basics = PrintData.getInstance().basicItems;
        int groupSpace = context.getResources().getDimensionPixelSize(R.dimen.space_group);
        for (int i = 0; i < basics.size(); i++) {
            PrintInfo info = basics.get(i);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first item gets no top margin. Later radio items and items marked space start a
            // new group with the group gap.
            if (i > 0 && (info.type == 2 || info.space)) {
                itemParams.setMargins(0, groupSpace, 0, 0);
            }
            // createItemView returns null for types other than 1 and 2, so each basic item is
            // expected to be one of those.
            LinearLayout item = (LinearLayout) createItemView(info);
            item.setLayoutParams(itemParams);
            container.addView(item);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The more-settings text gets the group gap both above and below.
        params.setMargins(0, groupSpace, 0, groupSpace);
        TextView more = (TextView) ViewGroup.inflate(context, R.layout.layout_dialog_print_more_setting_textview, null);
        more.setLayoutParams(params);

        container.addView(more);
        more.setOnClickListener(clickListener);
    }


    private TagFlowLayout.OnSelectListener createSelectListener(final PrintInfo info) {
        return new TagSelectListener(this, info);
    }




    public void setListener(PrintParamsCallback listener) {
        this.listener = listener;
    }



}
