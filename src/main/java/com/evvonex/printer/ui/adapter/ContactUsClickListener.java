/*
 * Opens ContactUsActivity from the owning OrderAdapter's context when the clicked view has the id
 * tv_list_right_btn; a click on a view with any other id does nothing.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.input.ContactUsActivity;

/**
 * 跳转到联系我们页面
 */
class ContactUsClickListener implements View.OnClickListener {
    final OrderAdapter owner;

    ContactUsClickListener(OrderAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_list_right_btn:
                Intent intent = new Intent(owner.context, ContactUsActivity.class);
                owner.context.startActivity(intent);
                break;
        }
    }
}
