/*
 * Handles the invoice screen's clicks. Back closes, and confirm hands validation and saving to
 * saveInvoice. The two option views form a pair: tapping one selects it, clears the other and
 * records the matching invoice type on the current order at once.
 */
package com.evvonex.printer.ui.input;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.data.OrderInfo;
import com.evvonex.printer.data.manager.OrderManager;

class InvoiceClickListener implements View.OnClickListener {
    final InvoiceActivity activity;

    InvoiceClickListener(InvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
            case R.id.title_right_item:
                activity.saveInvoice();
                break;
            case R.id.tv_no_invoice:
                v.setSelected(true);
                // Clearing the opposite view keeps exactly one option shown as selected, matching
                // the type stored on the next line.
                activity.useInvoiceView.setSelected(false);
                OrderManager.getInstance().currentOrder.invoiceType = OrderInfo.INVOICE_NO;
                break;
            case R.id.tv_use_invoice:
                v.setSelected(true);
                activity.noInvoiceView.setSelected(false);
                OrderManager.getInstance().currentOrder.invoiceType = OrderInfo.INVOICE_USE;
                break;
        }
    }
}
