/*
 * Shows the payment-method screen, where the back item and the two payment entries share one
 * GoPayClickListener. onCreate inflates the layout before initViews so that the lookups by id find
 * the views.
 */
package com.evvonex.printer.ui.input;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.BaseActivity;

public class GoPayActivity extends BaseActivity {
    private Context context;

    /**
     * The listener keeps this activity from construction onward and only uses it when a click is
     * delivered.
     */
    private View.OnClickListener clickListener = new GoPayClickListener(this);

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
        titleView.setText("选择支付方式");

        findViewById(R.id.tv_alipay).setOnClickListener(clickListener);
        findViewById(R.id.tv_wechat).setOnClickListener(clickListener);
    }

    /**
     * 为Context赋值
     */
    private void captureContext() {
        context = GoPayActivity.this;
    }

    /**
     * 初始化数据
     */
    private void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gopay);

        initViews();
        captureContext();
        initData();
    }

}
