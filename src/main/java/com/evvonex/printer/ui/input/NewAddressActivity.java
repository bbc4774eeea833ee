/*
 * Collects a receiver's name, phone and address and stores them through AddressManager. The
 * is_change extra from the launching intent only switches the title between the edit and add
 * wording, and the form starts empty either way. The complete item in the title bar calls
 * submitAddress through NewAddressClickListener. submitAddress checks the fields in order and
 * stops at the first empty one.
 */
package com.evvonex.printer.ui.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;
import com.evvonex.printer.data.ReceiverInfo;
import com.evvonex.printer.data.manager.AddressManager;
import com.evvonex.printer.ui.BaseActivity;

public class NewAddressActivity extends BaseActivity {
    private TextView titleView;
    private EditText personInput;
    private EditText telphoneInput;
    private EditText addressInput;

    /**
     * Defaults to false, so a launch without the is_change extra is treated as adding an address.
     */
    private boolean isChange = false;

    private View.OnClickListener clickListener = new NewAddressClickListener(this);

    /**
     * 初始化View
     */
    private void initViews() {
        // 返回
        TextView backView = (TextView) findViewById(R.id.title_left_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(clickListener);
        // 右侧按钮
        TextView nextView = (TextView) findViewById(R.id.title_right_item);
        nextView.setVisibility(View.VISIBLE);
        nextView.setText("完成");
        nextView.setOnClickListener(clickListener);
        //标题
        titleView = (TextView) findViewById(R.id.title_mid_layout);

        personInput = (EditText) findViewById(R.id.et_person);
        telphoneInput = (EditText) findViewById(R.id.et_telphone);
        addressInput = (EditText) findViewById(R.id.et_address);
    }

    /**
     * 读取是否是修改地址
     */
    private void readIsChange() {
        Intent intent = getIntent();
        isChange = intent.getBooleanExtra("is_change", false);
    }

    /**
     * 根据是否是修改地址更新Title
     */
    private void updateTitle() {
        if (isChange) {
            titleView.setText("修改收货地址");
        } else {
            titleView.setText("添加收货地址");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);

        // initViews must run before updateTitle, which writes to the titleView found there.
        // readIsChange must also run first so the title reflects the extra.
        initViews();
        readIsChange();
        updateTitle();
    }

    /**
     * 保存收货地址
     */
    final void submitAddress() {
        // Fields are checked in the order person, phone, address, so with all three empty only the
        // person toast appears. Text is not trimmed, so a lone space passes.
        String person = personInput.getText().toString();
        if (TextUtils.isEmpty(person)) {
            ToastUtils.showToast("请输入收货人");
            return;
        }
        String telphone = telphoneInput.getText().toString();
        if (TextUtils.isEmpty(telphone)) {
            ToastUtils.showToast("请输入联系电话");
            return;
        }
        String address = addressInput.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请输入收货地址");
            return;
        }
        // A fresh ReceiverInfo is built on every submit, including when is_change is true.
        ReceiverInfo item = new ReceiverInfo();
        item.person =person;
        item.telphone = telphone;
        item.address = address;
        // Like the other input screens, RESULT_OK tells the caller to show the addresses again.
        AddressManager.getInstance().saveAddress(item);
        // The Intent sent with RESULT_OK has no extras, so nothing about the saved address goes
        // back in the result.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
