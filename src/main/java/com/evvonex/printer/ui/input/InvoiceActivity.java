/*
 * Edits the invoice settings of the order held by OrderManager. The two option views act as a
 * toggle: InvoiceClickListener selects one, clears the other and writes invoiceType into the
 * shared current order straight away. The invoice title is written only when the confirm item
 * triggers saveInvoice. A chosen option therefore stays on the order even if the user then leaves
 * by back.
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
import com.evvonex.printer.data.OrderInfo;
import com.evvonex.printer.data.manager.OrderManager;
import com.evvonex.printer.ui.BaseActivity;

public class InvoiceActivity extends BaseActivity {
    private Context context;

    /**
     * Package-visible so InvoiceClickListener can clear the opposite option directly.
     */
    TextView noInvoiceView;
    TextView useInvoiceView;

    private EditText invoiceInput;

    private View.OnClickListener clickListener = new InvoiceClickListener(this);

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
        titleView.setText("发票");
        // 右侧按钮
        TextView nextView = (TextView) findViewById(R.id.title_right_item);
        nextView.setVisibility(View.VISIBLE);
        nextView.setText("确定");
        nextView.setOnClickListener(clickListener);

        noInvoiceView = (TextView) findViewById(R.id.tv_no_invoice);
        noInvoiceView.setOnClickListener(clickListener);

        useInvoiceView = (TextView) findViewById(R.id.tv_use_invoice);
        useInvoiceView.setOnClickListener(clickListener);

        invoiceInput = (EditText) findViewById(R.id.et_invoice);
    }

    /**
     * 为Context赋值
     */
    private void captureContext() {
        context = InvoiceActivity.this;
    }

    /**
     * 根据当前发票类型更新UI
     */
    private void updateSelection() {
        int invoiceType = OrderManager.getInstance().currentOrder.invoiceType;
        // Only INVOICE_NO selects the first option, and every other value shows the use-invoice
        // option.
        if (invoiceType == OrderInfo.INVOICE_NO) {
            noInvoiceView.setSelected(true);
        } else {
            useInvoiceView.setSelected(true);
        }
    }

    final boolean saveInvoice() {
        int invoiceType = OrderManager.getInstance().currentOrder.invoiceType;
        // A title is required only for INVOICE_USE. With INVOICE_NO the method stores nothing more
        // and closes, and whatever invoiceName the order already holds stays as it is.
        if (invoiceType == OrderInfo.INVOICE_USE) {
            String invoice = invoiceInput.getText().toString();
            // Example: with INVOICE_USE and an empty field, the toast shows, false is returned and
            // the screen stays open. The field is never filled from the order, so a reopened
            // screen starts blank.
            if (TextUtils.isEmpty(invoice)) {
                ToastUtils.showToast("请输入发票抬头");
                return false;
            }
            OrderManager.getInstance().currentOrder.invoiceName = invoice;
        }
        setResult(Activity.RESULT_OK);
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        initViews();
        captureContext();
        updateSelection();
    }
}
