/*
 * Maps clicks on the delivery screen to actions. Back closes without changing the order. Each
 * option marks itself selected and passes its OrderInfo constant to selectExpressType, which saves
 * it and closes.
 */
package com.evvonex.printer.ui.input;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.data.OrderInfo;

class ExpressClickListener implements View.OnClickListener {
    final ExpressActivity activity;

    ExpressClickListener(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
            case R.id.tv_shunfeng:
                // Selecting the tapped view gives brief feedback before the activity finishes, and
                // the other option is left as is because the screen is closing.
                v.setSelected(true);
                activity.selectExpressType(OrderInfo.EXPRESS_SHUNFENG);
                break;
            case R.id.tv_receive_pay:
                v.setSelected(true);
                activity.selectExpressType(OrderInfo.EXPRESS_RECEIVE_PAY);
                break;
        }
    }
}
