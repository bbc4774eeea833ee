/*
 * Lists the receiver addresses held by the AddressManager singleton in one of two modes, chosen by
 * the is_change extra. Choose mode has its own row layout, title and item-click handling; manage
 * mode does not. The list is rebuilt on every onResume, so address changes made in other screens
 * appear on return. When there are no addresses, the list is hidden and a new-address button is
 * shown instead.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.ReceiverInfo;
import com.evvonex.printer.data.manager.AddressManager;
import com.evvonex.printer.ui.adapter.ReceiverAdapter;

import java.util.List;

public class ManageAddressActivity extends BaseActivity {

	private Activity activity;

	private ListView addressList;
	private TextView newAddressButton;
	private TextView titleView;

	/**
	 * True only when the activity was started with is_change set; decides the title, row layout
	 * and whether rows react to clicks.
	 */
	private boolean chooseMode = false;

	private View.OnClickListener clickListener = new ManageAddressClickListener(
			this);

	private AdapterView.OnItemClickListener itemClickListener = new ManageAddressItemClickListener(
			this);

	private void initViews() {
		TextView back = (TextView) findViewById(R.id.title_left_back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(clickListener);
		TextView newAddress = (TextView) findViewById(R.id.title_right_item);
		newAddress.setVisibility(View.VISIBLE);
		newAddress.setText("新增");
		newAddress.setOnClickListener(clickListener);
		titleView = (TextView) findViewById(R.id.title_mid_layout);
		addressList = (ListView) findViewById(R.id.listview);
		newAddressButton = (TextView) findViewById(R.id.tv_new_address);
		newAddressButton.setOnClickListener(clickListener);
	}

	private void initParams() {
		activity = this;
		chooseMode = getIntent().getBooleanExtra("is_change", false);
	}

	/**
	 * Needs initViews and initParams to have run; onCreate runs both before the first onResume. In
	 * manage mode no item-click listener is set, so rows do not react to taps.
	 */
	private void loadAddresses() {
		int layoutResId = R.layout.list_item_address_manage;
		if (chooseMode) {
			titleView.setText("选择收货地址");
			layoutResId = R.layout.list_item_address_choose;
			addressList.setOnItemClickListener(itemClickListener);
		} else {
			titleView.setText("管理收货地址");
		}
		// Reads the manager's list at call time, so the empty-state check and the adapter see the
		// same data.
		updateEmptyState();

		List<ReceiverInfo> addresses = AddressManager.getInstance().getList();
		ReceiverAdapter addressAdapter = new ReceiverAdapter(activity,
				addresses, layoutResId);
		addressList.setAdapter(addressAdapter);
	}

	private void updateEmptyState() {
		if (AddressManager.getInstance().getList().size() > 0) {
			addressList.setVisibility(View.VISIBLE);
			newAddressButton.setVisibility(View.GONE);
		} else {
			addressList.setVisibility(View.GONE);
			newAddressButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_address);
		initViews();
		initParams();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAddresses();
	}

}
