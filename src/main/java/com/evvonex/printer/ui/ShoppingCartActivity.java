/*
 * Shopping cart screen that lists the items held by the ShopCartManager singleton through a
 * ShopCartAdapter. Clicks on back, the right title item, the all-choose text and the pay text go
 * to ShoppingCartClickListener. Row taps go to ShoppingCartItemClickListener. Both listeners are
 * built from this activity, and adapter, allSelected and editMode are package-visible.
 */
package com.evvonex.printer.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.manager.ShopCartManager;
import com.evvonex.printer.ui.adapter.ShopCartAdapter;
import com.evvonex.printer.ui.widget.PromptView;

public class ShoppingCartActivity extends BaseActivity {
	
	private Context context;
	private PromptView emptyPrompt;
	
	private ListView listView;
	ShopCartAdapter adapter;
	private RelativeLayout bottomLayout;
	private TextView rightItem;
	/**
	 * Both flags start false: nothing is selected and the list is not in edit mode.
	 */
	boolean allSelected = false, editMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_cart);
		
		initTitleBar();
		initContext();
		initList();
	}
	
	private View.OnClickListener clickListener = new ShoppingCartClickListener(this);
	
	private void initTitleBar() {
		TextView backView = (TextView) findViewById(R.id.title_left_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);
		rightItem = (TextView) findViewById(R.id.title_right_item);
		rightItem.setText("编辑");
		rightItem.setOnClickListener(clickListener);
		((TextView)findViewById(R.id.title_mid_layout)).setText("购物车");	
		
		// The list and the bottom bar are looked up during title setup, so initList must run after
		// initTitleBar or listView is still null.
		listView = (ListView) findViewById(R.id.listview);
		bottomLayout = (RelativeLayout) findViewById(R.id.rel_bottom);
		
		findViewById(R.id.tv_all_choose).setOnClickListener(clickListener);
		TextView payView = (TextView) findViewById(R.id.tv_complete);
		payView.setText(R.string.go_pay);
		payView.setOnClickListener(clickListener);
	}
	
	private void initContext() {
		context = this;
	}
	
	private void initList() {
		initEmptyPrompt();
	
		// The adapter gets the manager's list; context must already be set by initContext, which
		// is why onCreate calls that first.
		adapter = new ShopCartAdapter(context, ShopCartManager.getInstance().getList());
		listView.setAdapter(adapter);	
		listView.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * Declared below initList but assigned at construction, so it is non-null when initList
	 * attaches it.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ShoppingCartItemClickListener(this);
	
	private void initEmptyPrompt() {
		emptyPrompt = new PromptView(this);
		
		// Error code 11 is shown only when the cart is empty at creation; this class does not
		// update the prompt later.
		if (ShopCartManager.getInstance().getList().size() == 0)
			emptyPrompt.showErrorCode(11);
	}
}
