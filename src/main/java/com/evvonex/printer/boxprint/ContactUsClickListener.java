/*
 * Click handler for OrderInfoFragment that opens ContactUsActivity through launchActivity when the
 * clicked view is tv_contact_us. Clicks on any other view id do nothing.
 */
package com.evvonex.printer.boxprint;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.input.ContactUsActivity;

class ContactUsClickListener implements View.OnClickListener {

    final OrderInfoFragment owner;

    ContactUsClickListener(OrderInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_us:
                owner.launchActivity(ContactUsActivity.class);
                break;
        }

    }
}
