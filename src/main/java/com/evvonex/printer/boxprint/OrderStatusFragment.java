/*
 * Builds the order progress timeline. onCreateView inflates the layout and sets an
 * OrderStatusAdapter on the list. updateStatus needs that adapter: it turns a status into a list
 * of stage titles and a list of production step labels, passes them with the time string to the
 * adapter and notifies it.
 */
package com.evvonex.printer.boxprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.OrderSummary;
import com.evvonex.printer.ui.adapter.OrderStatusAdapter;

import java.util.ArrayList;

public class OrderStatusFragment extends BaseFragment {

    private ListView listView;
    private OrderStatusAdapter adapter;

    private void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
    }

    private void initAdapter() {
        adapter = new OrderStatusAdapter(getActivity());

        listView.setAdapter(adapter);
    }

    public void updateStatus(int status, String time) {
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> statuses = new ArrayList<String>();

        String shippingTitle = null;
        String produceTitle = null;

        // A closed order gets only the cancelled title and no step labels.
        if (status == OrderSummary.STATUS_CLOSE) {
            titles.add("订单已取消");

        } else {
            // Cases fall through so that each stage also lists all earlier steps;
            // the production steps are only listed while no later title is set.
            switch (status) {
                case OrderSummary.STATUS_RECEIVED:
                    shippingTitle = "交易成功";
                case OrderSummary.STATUS_WAIT_RECEIVE:
                    shippingTitle = shippingTitle == null ? "运输中" : shippingTitle;
                // 80 joins after 30, so shippingTitle is set and the production steps are skipped.
                case OrderSummary.STATUS_WAIT_SEND:
                    shippingTitle = shippingTitle == null ? "等待发货" : shippingTitle;
                    titles.add(shippingTitle);
                // Reaching this case sets produceTitle, so this stage and every later one show the
                // production-finished title instead of the in-progress one.
                case OrderSummary.STATUS_END_COMPLETE:
                    produceTitle = "商家制作完成";
                    if (shippingTitle == null) statuses.add("后期处理完成");
                case OrderSummary.STATUS_END_PROCESS:
                    if (shippingTitle == null) statuses.add("正在后期处理");
                // Example, STATUS_END_WAIT: shippingTitle stays null, so the seven labels from
                // here down to the model-waiting step are added. The titles are then the
                // in-progress production title, the paid title and the submitted title, latest
                // stage first.
                case OrderSummary.STATUS_END_WAIT:
                    if (shippingTitle == null) statuses.add("等待后期处理");
                case OrderSummary.STATUS_PRINT_COMPLETE:
                    if (shippingTitle == null) statuses.add("打印完成");
                case OrderSummary.STATUS_PRINTING:
                    if (shippingTitle == null) statuses.add("正在打印");
                case OrderSummary.STATUS_PRINT_WAIT:
                    if (shippingTitle == null) statuses.add("等待打印");
                case OrderSummary.STATUS_MODEL_COMPLETE:
                    if (shippingTitle == null) statuses.add("模型处理完成");
                case OrderSummary.STATUS_MODEL_PROCESS:
                    if (shippingTitle == null) statuses.add("正在处理模型");
                case OrderSummary.STATUS_MODEL_WAIT:
                    if (shippingTitle == null) statuses.add("等待处理模型");
                    titles.add(produceTitle == null ? "商家制作中" : produceTitle);
                case OrderSummary.STATUS_PAID:
                    titles.add("支付成功");
                // A status matching no case lands here and shows only the submitted title. Every
                // listed stage also reaches it by fallthrough.
                default:
                    titles.add("订单提交成功");
            }
        }

        // All three values are handed over before notifyDataSetChanged, so the redraw uses them
        // together.
        adapter.setTitles(titles);
        adapter.setTime(time);
        adapter.setStatuses(statuses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_status, null);
        findViews(view);
        initAdapter();

        return view;
    }
}
