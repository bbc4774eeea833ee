/*
 * Lists the models of one category in a RecyclerView, fetching them from the model list API with
 * Volley, twelve per page. The category is the CategoryItem passed under "category". initViews
 * must run before loadModels, because it reads the category whose id goes into the URL. Responses,
 * errors, item clicks and scroll-driven loading go to listener classes built with this activity.
 */
package com.evvonex.printer.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.data.CategoryItem;
import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.ui.adapter.ListModelAdapter;
import com.evvonex.printer.ui.widget.PromptView;
import com.evvonex.printer.util.GsonRequest;

public class CategoryActivity extends BaseActivity {

	RecyclerView recyclerView;
	ListModelAdapter adapter;
	Context context;
	PromptView promptView;

	private CategoryItem category;
	private LinearLayoutManager layoutManager;
	/**
	 * page is sent as page_num and starts at 1. Nothing in this class changes page, loading or
	 * reachedEnd itself.
	 */
	int page = 1;
	boolean loading;
	boolean reachedEnd = false;

	private View.OnClickListener backClickListener = new CategoryBackListener(this);
	private View.OnClickListener itemClickListener = new CategoryItemClickListener(this);

	private void initViews() {
		((TextView) findViewById(R.id.title_left_back)).setOnClickListener(backClickListener);
		// The starting intent must carry a CategoryItem here. Without one, category.name below
		// throws.
		category = (CategoryItem) getIntent().getSerializableExtra("category");
		((TextView) findViewById(R.id.title_mid_layout)).setText(category.name);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);

		promptView = new PromptView(this);
		promptView.setListener(new CategoryRefreshListener(this));
	}

	private void initList() {
		adapter = new ListModelAdapter();
		adapter.setHasFooter(true);
		adapter.setClickListener(itemClickListener);
		recyclerView.setAdapter(adapter);
		recyclerView.setOnScrollListener(new CategoryLoadMoreListener(this, layoutManager));
	}

	final void loadModels() {
		if (!loading)
			showLoading();
		String url = "http://m.printshop.example/api/?act=model&op=getlist";
		// For category id 7 on page 2, the query ends
		// "&category_id=7&order=1&page_num=2&pagesize=12".
		url += "&category_id=" + category.id + "&order=1&page_num=" + page + "&pagesize=" + 12;
		GsonRequest<ModelSummary.ModelListData> request = new GsonRequest<>(Request.Method.GET, url, 
				ModelSummary.ModelListData.class, null, null, new CategoryModelListListener(this), new CategoryErrorListener(this));
		sendRequest(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		context = this;

		initViews();
		// The request is queued before initList creates the adapter and attaches it with the
		// footer row and the scroll listener.
		loadModels();
		initList();
	}
}
