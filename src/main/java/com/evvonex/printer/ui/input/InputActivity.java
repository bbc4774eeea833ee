/*
 * Edits the remark text of the order held by OrderManager. onCreate fills the input from the
 * stored remark. The confirm item in the title bar reaches saveRemark through InputClickListener.
 * saveRemark rejects an empty entry with a toast; otherwise it writes the text into the shared
 * current order, returns RESULT_OK and closes. Leaving by the back item keeps the previous remark.
 */
package com.evvonex.printer.ui.input;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;
import com.evvonex.printer.data.manager.OrderManager;
import com.evvonex.printer.ui.BaseActivity;

public class InputActivity extends BaseActivity {
    private Context context;

    private EditText remarkInput;

    private View.OnClickListener clickListener = new InputClickListener(this);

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
        titleView.setText("填写备注");
        // 右侧按钮
        TextView nextView = (TextView) findViewById(R.id.title_right_item);
        nextView.setVisibility(View.VISIBLE);
        nextView.setText("确定");
        nextView.setOnClickListener(clickListener);

        remarkInput = (EditText) findViewById(R.id.et_input);
    }

    /**
     * 为Context赋值
     */
    private void captureContext() {
        context = InputActivity.this;
    }

    /**
     * 加载备注
     */
    private void loadRemark() {
        String remark = OrderManager.getInstance().currentOrder.remark;
        // A null or empty stored remark leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(remark)) {
            remarkInput.setText(remark);
        }
    }

    /**
     * 保存备注
     */
    final boolean saveRemark() {
        String remark = remarkInput.getText().toString();
        // TextUtils does not treat whitespace as empty, so input of two spaces passes this check
        // and is saved as typed.
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showToast("请输入备注内容");
            // Returning false without finishing keeps the screen open for more editing, and the
            // toast has already told the user why.
            return false;
        }
        OrderManager.getInstance().currentOrder.remark = remark;
        setResult(Activity.RESULT_OK);
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);

        initViews();
        captureContext();
        loadRemark();
    }
}
