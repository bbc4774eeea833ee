/*
 * Shows a contact screen. The back title item, the phone entry and the chat entry all send their
 * clicks to one shared ContactUsClickListener, which closes the screen, dials or opens the chat.
 * onCreate must inflate the layout before initViews, because initViews looks each view up by id
 * and would get null before the layout exists.
 */
package com.evvonex.printer.ui.input;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.BaseActivity;

public class ContactUsActivity extends BaseActivity {
    private Context context;

    /**
     * The listener is built during field initialization with this activity. It only reaches the
     * activity once a click arrives, which happens after onCreate has wired the views.
     */
    private View.OnClickListener clickListener = new ContactUsClickListener(this);

    /**
     * 初始化View
     */
    private void initViews() {
        // 返回
        TextView backView = (TextView) findViewById(R.id.title_left_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(clickListener);
        // 标题
        TextView titleView = (TextView) findViewById(R.id.title_mid_layout);
        titleView.setText("联系我们");

        findViewById(R.id.tv_telphone).setOnClickListener(clickListener);
        findViewById(R.id.tv_qq).setOnClickListener(clickListener);
    }

    /**
     * 为Context赋值
     */
    private void captureContext() {
        context = ContactUsActivity.this;
    }

    /**
     * 初始化数据
     */
    private void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        initViews();
        captureContext();
        initData();
    }

}
