/*
 * Lets the user pick the delivery method of the order held by OrderManager. On creation it
 * highlights the stored choice. A tap on either option goes through ExpressClickListener to
 * selectExpressType, which writes the type straight into the shared current order, reports
 * RESULT_OK and closes. The caller therefore finds the choice in OrderManager, not in a result
 * intent.
 */
package com.evvonex.printer.ui.input;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.OrderInfo;
import com.evvonex.printer.data.manager.OrderManager;
import com.evvonex.printer.ui.BaseActivity;

public class ExpressActivity extends BaseActivity {
    private Context context;

    private TextView shunfengView;
    private TextView receivePayView;

    private View.OnClickListener clickListener = new ExpressClickListener(this);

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
        titleView.setText("配送方式");

        shunfengView = (TextView) findViewById(R.id.tv_shunfeng);
        shunfengView.setOnClickListener(clickListener);

        receivePayView = (TextView) findViewById(R.id.tv_receive_pay);
        receivePayView.setOnClickListener(clickListener);
    }

    /**
     * 为Context赋值
     */
    private void captureContext() {
        context = ExpressActivity.this;
    }

    /**
     * 根据当前配送方式更新UI
     */
    private void updateSelection() {
        // Any value other than EXPRESS_SHUNFENG, including whatever a new order starts with, shows
        // the receive-pay option as selected.
        int type = OrderManager.getInstance().currentOrder.expressType;
        if (type == OrderInfo.EXPRESS_SHUNFENG) {
            shunfengView.setSelected(true);
        } else {
            receivePayView.setSelected(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);

        initViews();
        captureContext();
        updateSelection();
    }

    /**
     * 选择配送方式
     *
     * @param type 0：顺丰；1：货到付款
     */
    final void selectExpressType(int type) {
        // The value is stored exactly as given, with no range check, so callers pass the OrderInfo
        // constants. finish follows at once, so the new selection is shown only briefly.
        OrderManager.getInstance().currentOrder.expressType = type;
        setResult(Activity.RESULT_OK);
        finish();
    }
}
