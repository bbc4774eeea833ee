/*
 * Shows the detailed print settings as three fragments in a ViewPager, switched by a top radio
 * group. When PrintData says the profile must be loaded, onCreate first fetches it for the current
 * box and builds the pager only after a successful response; otherwise the pager is built at once.
 * The print button returns RESULT_OK, and back simply finishes.
 */
package com.evvonex.printer.ui.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.BaseFragmentActivity;
import com.evvonex.printer.util.GsonRequest;

public class PrintSettingActivity extends BaseFragmentActivity {
    /**
     * One slot per top tab, filled by initPager and read by the pager adapter.
     */
    Fragment[] fragments = new Fragment[3];
    ViewPager viewPager;

    private View.OnClickListener clickListener = new SettingClickListener(this);
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new SettingCheckedListener(this);

    /**
     * 初始化控件
     */
    private void initViews() {
        initTitle();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(R.id.tv_print).setOnClickListener(clickListener);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        TextView leftBack = (TextView) findViewById(R.id.title_left_back);
        leftBack.setVisibility(View.VISIBLE);
        leftBack.setOnClickListener(clickListener);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_top_title);
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }


    /**
     * The fragments are made before the adapter is set, because the adapter serves them straight
     * from this array.
     */
    final void initPager() {
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = PrintSettingFragment.newInstance(i);
        }

        SettingFragmentPagerAdapter adapter = new SettingFragmentPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    private void loadProfile() {
        showProgressRes(R.string.please_wait);
        BoxSummary box = BoxManager.getInstance().getCurBox();
        // The query carries the current box id and the user token, so the current box must be
        // non-null.
        String url = ApiUrl.PROFILE_SETTING_URL + "?boxid=" + box.boxid + "&token=" + UserBean.getInstance().token;
        // The response is parsed into ProfileSettingData. Its listeners dismiss the progress and
        // then either build the pager or show a prompt.
        GsonRequest request = new GsonRequest(Request.Method.GET, url, ProfileSetting.ProfileSettingData.class, null, null, new ProfileResponseListener(this), new ProfileErrorListener(this));
        sendRequest(request);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry repeats the whole request.
        loadProfile();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        initViews();
        // initViews runs first so that viewPager exists before either branch sets its adapter.
        if (PrintData.getInstance().isUpProfile()
                ) {
            loadProfile();
        } else {
            initPager();
        }
    }
}
