/*
 * Routes clicks on the order confirmation screen by view id. Most targets open an input screen for
 * one part of the order through startActivityForResult, so the activity can take the returned
 * value by its request code. The complete button submits the order and the back button closes the
 * screen. Ids not listed here fall out of the switch and do nothing.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.input.ContactUsActivity;
import com.evvonex.printer.ui.input.ExpressActivity;
import com.evvonex.printer.ui.input.InputActivity;
import com.evvonex.printer.ui.input.InvoiceActivity;
import com.evvonex.printer.ui.input.NewAddressActivity;

class ConfirmClickListener implements View.OnClickListener {
    final ConfirmActivity activity;

    ConfirmClickListener(ConfirmActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_us_title: {
                // Contact us is opened through the activity's helper with no request code, so no
                // result comes back from it.
                this.activity.startActivityByClass(ContactUsActivity.class);
                return;
            }
            case R.id.tv_invoice_title: {
                // The cast requires activity.context to be an Activity. Request codes 1000 to 1003
                // each stand for one part of the order (1000 the address), so a returned result can be
                // matched to the part it changed.
                Intent intent = new Intent(this.activity.context, InvoiceActivity.class);
                ((Activity) this.activity.context).startActivityForResult(intent, 1002);
                return;
            }
            case R.id.rel_address: {
                Intent intent = new Intent(this.activity.context, ManageAddressActivity.class);
                // The address manager gets is_change set to true. It shares request code 1000 with
                // the new-address button below, so a result from either screen arrives as the same
                // address change.
                intent.putExtra("is_change", true);
                ((Activity) this.activity.context).startActivityForResult(intent, 1000);
                return;
            }
            case R.id.tv_new_address: {
                // Goes through the activity's helper instead of building the Intent here, still
                // with the address request code 1000.
                this.activity.startActivityForResultByClass(NewAddressActivity.class, 1000);
                return;
            }
            case R.id.tv_remark_title: {
                Intent intent = new Intent(this.activity.context, InputActivity.class);
                ((Activity) this.activity.context).startActivityForResult(intent, 1003);
                return;
            }
            case R.id.tv_complete: {
                // Submitting is left to the activity, which holds the values gathered from the
                // screens above.
                this.activity.submitOrder();
                return;
            }
            case R.id.tv_express_title: {
                Intent intent = new Intent(this.activity.context, ExpressActivity.class);
                ((Activity) this.activity.context).startActivityForResult(intent, 1001);
                return;
            }
            case R.id.title_left_back: {
                this.activity.finish();
            }
        }
    }
}
