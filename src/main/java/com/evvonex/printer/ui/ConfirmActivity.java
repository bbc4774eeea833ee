/*
 * Shows the confirmation screen for OrderManager's current order: receiver address, express type,
 * invoice and remark, each read from shared managers. Clicks go to ConfirmClickListener.
 * onActivityResult redraws only the section tied to the returning request code. submitOrder
 * requires an address, then calls addOrderInfo and moves on to GoPayActivity.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.OrderInfo;
import com.evvonex.printer.data.ReceiverInfo;
import com.evvonex.printer.data.manager.AddressManager;
import com.evvonex.printer.data.manager.OrderManager;
import com.evvonex.printer.ui.input.GoPayActivity;
import com.evvonex.printer.util.ToastUtils;

import java.util.List;

public class ConfirmActivity extends BaseActivity {
    Context context;
    private View.OnClickListener clickListener = new ConfirmClickListener(this);

    private TextView emptyAddressText;
    private RelativeLayout addressLayout;

    private void setTextById(int resId, String text) {
        ((TextView) findViewById(resId)).setText(text);
    }

    /**
     * index must be a valid position whenever the list is non-empty. Showing an address also
     * stores it in currentOrder.address, which submitOrder later checks. With an empty list, the
     * stored address is left as it was and the add-address prompt shows instead.
     */
    private void showAddress(int index) {
        List<ReceiverInfo> addressList = AddressManager.getInstance().getList();
        if (addressList.size() > 0) {
            addressLayout.setVisibility(View.VISIBLE);
            emptyAddressText.setVisibility(View.GONE);
            ReceiverInfo addressBean = addressList.get(index);//显示地址
            OrderManager.getInstance().currentOrder.address = addressBean;
            ((TextView) findViewById(R.id.tv_receive_name)).setText("收货人:" + addressBean.person);
            ((TextView) findViewById(R.id.tv_telphone)).setText(addressBean.telphone);
            ((TextView) findViewById(R.id.tv_address)).setText(addressBean.address);
        } else {
            addressLayout.setVisibility(View.GONE);
            emptyAddressText.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        TextView backView = (TextView) findViewById(R.id.title_left_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.title_mid_layout)).setText("确认订单");
        TextView completeView = (TextView) findViewById(R.id.tv_complete);
        completeView.setText("确认");
        completeView.setOnClickListener(clickListener);
        emptyAddressText = (TextView) findViewById(R.id.tv_new_address);
        addressLayout = (RelativeLayout) findViewById(R.id.rel_address);
        findViewById(R.id.rel_address).setOnClickListener(clickListener);
        findViewById(R.id.tv_new_address).setOnClickListener(clickListener);
        findViewById(R.id.tv_express_title).setOnClickListener(clickListener);//快递
        findViewById(R.id.tv_invoice_title).setOnClickListener(clickListener);//发票
        findViewById(R.id.tv_remark_title).setOnClickListener(clickListener);//备注
        findViewById(R.id.tv_contact_us_title).setOnClickListener(clickListener);

    }

    private void initContext() {
        context = this;
    }

    private void loadOrderInfo() {
        // Starts with the first saved address, index 0.
        showAddress(0);
        showExpress();
        showInvoice();
        showRemark();
    }

    private void showExpress() {
        // The stored express type is turned into display text by OrderInfo.getCurrentExpress.
        setTextById(R.id.tv_express, OrderInfo.getCurrentExpress(OrderManager.getInstance().currentOrder.expressType));
    }

    private void showInvoice() {
        setTextById(R.id.tv_invoice, OrderManager.getInstance().currentOrder.getCurrentInvoice());
    }

    private void showRemark() {
        setTextById(R.id.tv_remark, OrderManager.getInstance().currentOrder.getCurrentRemark());
    }

    final boolean submitOrder() {
        if (OrderManager.getInstance().currentOrder.address == null) {
            ToastUtils.showToast("请选择收货地址");
            return false;
        }
        // The order is recorded before payment starts. finish removes this screen, so back does
        // not return to an order already submitted.
        OrderManager.getInstance().addOrderInfo();
        startActivityByClass(GoPayActivity.class);
        finish();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results change nothing. Codes 1000 to 1003 redraw the address, express, invoice
        // and remark sections. Only 1000 reads data, taking the address index from
        // "change_address" with 0 as the default.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                int index = data.getIntExtra("change_address", 0);
                showAddress(index);
            } else if (requestCode == 1001) {
                showExpress();
            } else if (requestCode == 1002) {
                showInvoice();
            } else if (requestCode == 1003) {
                showRemark();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        initViews();
        // initContext runs after initViews, and nothing in onCreate reads context before it.
        initContext();
        loadOrderInfo();
    }


}
