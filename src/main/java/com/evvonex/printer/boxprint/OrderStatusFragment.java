package com.evvonex.printer.boxprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.adapter.OrderStatusAdapter;

import java.util.ArrayList;

/**
 * Lists the progress of an order as titles and production steps.
 */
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

    /**
     * Must be called after onCreateView, because the adapter is created in initAdapter. Titles
     * come out newest first. For example, status 61 gives five production steps, from the printing
     * step down to the first model step, and the titles "商家制作中", "支付成功" and "订单提交成功". Status 30
     * gives no steps and four titles.
     */
    public void updateStatus(int status, String time) {
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> statuses = new ArrayList<String>();

        String shippingTitle = null;
        String produceTitle = null;

        // A cancelled order shows one title and no steps.
        if (status == 0) {
            titles.add("订单已取消");

        } else {
            // Cases fall through so that each stage also lists all earlier steps;
            // the production steps are only listed while no later title is set.
            switch (status) {
                case 40:
                    shippingTitle = "交易成功";
                case 30:
                    shippingTitle = shippingTitle == null ? "运输中" : shippingTitle;
                // 80 joins after 30, so shippingTitle is set and the production steps are skipped.
                case 80:
                    shippingTitle = shippingTitle == null ? "等待发货" : shippingTitle;
                    titles.add(shippingTitle);
                case 72:
                    produceTitle = "商家制作完成";
                    if (shippingTitle == null) statuses.add("后期处理完成");
                case 71:
                    if (shippingTitle == null) statuses.add("正在后期处理");
                case 70:
                    if (shippingTitle == null) statuses.add("等待后期处理");
                case 62:
                    if (shippingTitle == null) statuses.add("打印完成");
                case 61:
                    if (shippingTitle == null) statuses.add("正在打印");
                case 60:
                    if (shippingTitle == null) statuses.add("等待打印");
                case 52:
                    if (shippingTitle == null) statuses.add("模型处理完成");
                case 51:
                    if (shippingTitle == null) statuses.add("正在处理模型");
                case 50:
                    if (shippingTitle == null) statuses.add("等待处理模型");
                    titles.add(produceTitle == null ? "商家制作中" : produceTitle);
                case 20:
                    titles.add("支付成功");
                // Unknown codes reach only this line, so they show just the submission title.
                default:
                    titles.add("订单提交成功");
            }
        }

        adapter.setTitles(titles);
        adapter.setTime(time);
        adapter.setStatuses(statuses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rv = inflater.inflate(R.layout.fragment_order_status, null);
        findViews(rv);
        initAdapter();

        return rv;
    }
}
