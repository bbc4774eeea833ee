/*
 * Lists the user's orders for one state. newInstance puts the state in the arguments and sets the
 * loading flag on the instance. onCreateView reads the state back, finds the list view and sends a
 * GET request. OrderListResponseListener or OrderListErrorListener then handles the result,
 * filling orders and calling showOrders on success.
 */
package com.evvonex.printer.boxprint;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.OrderSummary;
import com.evvonex.printer.ui.adapter.OrderAdapter;
import com.evvonex.printer.util.GsonRequest;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment {

    private ListView listView;
    Activity activity;
    ArrayList<OrderSummary> orders;
    private int state;
    boolean loading;
    private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);

    /**
     * loading is set on the instance, not in the arguments, so it is not restored if the system
     * recreates the fragment.
     */
    public static OrderListFragment newInstance(int state, boolean loading) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        fragment.loading = loading;

        return fragment;
    }

    private void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
    }

    private void loadOrders() {
        // The flag decides whether the indicator appears, and both listeners clear it when a reply
        // or an error arrives.
        if (loading) showLoading();

        // The query carries the state read from the arguments and the token from UserBean.
        String url = "https://m.shop.example/api/?act=order&op=getlist&state=" + state
                + "&token=" + UserBean.getInstance().token;
        GsonRequest<OrderSummary.OrderSummaryList> request = new GsonRequest<OrderSummary.OrderSummaryList>
                (Request.Method.GET, url, OrderSummary.OrderSummaryList.class, null, null,
                        new OrderListResponseListener(this), new OrderListErrorListener(this));

        addRequest(request);
    }

    /**
     * Builds a fresh adapter from orders on each call. The item listener reads the same list by
     * position.
     */
    final void showOrders() {
        OrderAdapter adapter = new OrderAdapter(activity, orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.pager_item_order, null);
        activity = getActivity();
        state = getArguments().getInt("state");

        findViews(rootView);
        loadOrders();

        return rootView;
    }
}
