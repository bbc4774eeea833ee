/*
 * Shows the user's cloud boxes from BoxManager in a swipe-menu list with pull-to-refresh, and
 * unbinds a box once the user confirms. Title clicks, item clicks, swipe menu actions, refreshes
 * and swipes all go to listener classes built with this activity. showUnbindConfirm and
 * unbindDevice take the box id those flows carry. A broadcast receiver for the "box_list" action
 * is registered in onCreate and removed in onDestroy.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Request;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.dialog.CustomAlertBuilder;
import com.evvonex.printer.util.GsonRequest;

import java.util.HashMap;
import java.util.Map;

public class CloudBoxActivity extends BaseActivity {

    Activity activity;
    SwipeRefreshLayout refreshLayout;
    private SwipeMenuListView listView;
    CloudBoxAdapter adapter;
    /**
     * Null until registerBoxReceiver runs. unregisterBoxReceiver relies on that to skip
     * unregistering.
     */
    private CloudBoxRefreshReceiver receiver;

    private View.OnClickListener clickListener = new CloudBoxClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new CloudBoxItemClickListener(this);
    private SwipeMenuListView.OnMenuItemClickListener menuItemClickListener = new CloudBoxSwipeMenuItemListener(this);
    private SwipeMenuCreator menuCreator = new CloudBoxSwipeMenuCreator(this);

    void showUnbindConfirm(String boxid) {
        CustomAlertBuilder builder = new CustomAlertBuilder(this);
        builder.setTitle(R.string.prompt);
        builder.setMessage(getString(R.string.prompt_unbind));
        // The confirm listener is handed boxid, so the box comes from the dialog's caller rather
        // than from a stored field.
        builder.setConfirmButton(R.string.confirm, new CloudBoxUnbindConfirmListener(this, boxid));
        builder.setCancelButton(R.string.cancel, new CloudBoxDismissListener(this));
        builder.create().show();
    }

    final void unbindDevice(String boxid) {
        // Shows a progress dialog before queueing. The request runs asynchronously, so the dialog
        // outlives this call.
        showProgressRes(R.string.unbinding);
        Map<String, String> params = new HashMap<>();
        params.put("device_id", boxid);
        // The session token from UserBean goes in the POST body with the device id and the
        // platform name. The response listener also receives boxid.
        params.put("token", UserBean.getInstance().token);
        params.put("device_type", "android");
        GsonRequest<ResponseData> request = new GsonRequest<>(Request.Method.POST, ApiUrl.SCAN_UNBIND_URL,
                ResponseData.class, params, null, new CloudBoxUnbindResponseListener(this, boxid), new CloudBoxErrorListener(this));
        sendRequest(request);
    }

    private void registerBoxReceiver() {
        receiver = new CloudBoxRefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Only intents with the "box_list" action reach the receiver.
        filter.addAction("box_list");
        registerReceiver(receiver, filter);
    }

    private void unregisterBoxReceiver() {
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    private void initTitleBar() {
        TextView backView = (TextView) findViewById(R.id.title_left_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.title_mid_layout)).setText(R.string.my_box);
        TextView rightItem = (TextView) findViewById(R.id.title_right_item);
        rightItem.setVisibility(View.VISIBLE);
        rightItem.setText(R.string.add);
        rightItem.setOnClickListener(clickListener);
    }

    private void initViews() {
        initTitleBar();
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new CloudBoxRefreshListener(this));
        listView = (SwipeMenuListView) findViewById(R.id.listview);
        // The adapter is built over the list BoxManager returns at this moment.
        adapter = new CloudBoxAdapter(this, this, BoxManager.getInstance().getCloudBoxList());
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(menuItemClickListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnSwipeListener(new CloudBoxSwipeStateListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_box);
        activity = this;
        initViews();
        // Registered after initViews, so the list and adapter are already set when a broadcast
        // arrives. onDestroy undoes it.
        registerBoxReceiver();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
        unregisterBoxReceiver();
	}
}
