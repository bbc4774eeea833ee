/*
 * Shows one order's details. onCreateView inflates the layout and keeps its root; showOrder later
 * uses that root to fill the receiver, order, product, shipping, invoice and price fields and to
 * set up the cancel and pay buttons by status. showOrder therefore needs onCreateView to have run
 * first. The contact link opens the contact page through ContactUsClickListener.
 */
package com.evvonex.printer.boxprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.evvonex.printer.R;
import com.evvonex.printer.data.OrderInfo;
import com.evvonex.printer.data.OrderSummary;
import com.evvonex.printer.util.CommonUtils;

public class OrderInfoFragment extends BaseFragment {

    private View rootView;
    /**
     * Created with the fragment and attached in bindViews, so one listener instance serves the
     * contact link.
     */
    private View.OnClickListener contactUsListener = new ContactUsClickListener(this);

    private void bindViews(View view) {
        rootView = view;
        view.findViewById(R.id.tv_contact_us).setOnClickListener(contactUsListener);
    }

    public void showOrder(OrderInfo order) {
        ((TextView) rootView.findViewById(R.id.tv_receive_name)).setText("收货人:" + order.receiver_info.true_name);
        ((TextView) rootView.findViewById(R.id.tv_phone)).setText(order.receiver_info.mob_phone);
        ((TextView) rootView.findViewById(R.id.tv_address)).setText(order.receiver_info.address);
        ((TextView) rootView.findViewById(R.id.tv_order_number)).setText(order.order_id);
        ((TextView) rootView.findViewById(R.id.tv_order_time)).setText(CommonUtils.formatUnixTime(order.order_time));
        ((TextView) rootView.findViewById(R.id.tv_order_status)).setText(OrderSummary.getStatusText(order.status));
        ((TextView) rootView.findViewById(R.id.tv_total)).setText("共" + order.product_list.size() + "件");

        // Only the first product's thumbnail is shown, so product_list must hold at least one
        // item. The count line above shows the whole list's size.
        String imageUrl = order.product_list.get(0).thumb;
        ((SmartImageView) rootView.findViewById(R.id.img_thumb)).setImageUrl(imageUrl);

        ((TextView) rootView.findViewById(R.id.tv_order_express)).setText(OrderInfo.getCurrentExpress(order.ship_mode));
        ((TextView) rootView.findViewById(R.id.tv_order_invoice)).setText(order.getCurrentInvoice());
        ((TextView) rootView.findViewById(R.id.tv_order_remark)).setText(order.order_message);

        ((TextView) rootView.findViewById(R.id.tv_commondity_price)).setText("￥" + order.goods_price);
        ((TextView) rootView.findViewById(R.id.tv_express_price)).setText("￥" + order.ship_price);
        ((TextView) rootView.findViewById(R.id.tv_tax_price)).setText("￥" + order.invoice_tax);
        ((TextView) rootView.findViewById(R.id.tv_diff_price)).setText("￥0");


        // Both buttons are disabled here. The switch below changes only their visibility and the
        // pay button's label.
        TextView cancelBtn = (TextView) rootView.findViewById(R.id.tv_cancel_order);
        TextView payBtn = (TextView) rootView.findViewById(R.id.tv_now_pay);
        cancelBtn.setEnabled(false);
        payBtn.setEnabled(false);

        // Waiting for payment shows both buttons, and waiting for receipt shows only the pay
        // button with a receipt-confirmation label. Closed and every other status hide both.
        switch (order.status) {
            case OrderSummary.STATUS_PAY_WAIT:
                cancelBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("立即支付");
                break;
            case OrderSummary.STATUS_WAIT_RECEIVE:
                cancelBtn.setVisibility(View.GONE);
                payBtn.setVisibility(View.VISIBLE);
                payBtn.setText("确认收货");
                break;
            case OrderSummary.STATUS_CLOSE:
                cancelBtn.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                break;
            default:
                cancelBtn.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the container's layout params are not applied to the
        // root. The fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_order_info, null);
        bindViews(view);

        return view;
    }
}
