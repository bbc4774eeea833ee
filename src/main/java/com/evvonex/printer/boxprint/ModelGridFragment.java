/*
 * Shows one sort order of the public model list as a two-column grid that loads twelve models per
 * page as the user scrolls. onCreateView reads the sort type from its arguments, sets up the grid
 * and adapter, and requests page 1. The fields page, loading and lastPage are shared with the
 * scroll listener, the load-more runnable, the reload listener and the response listeners. Those
 * callers advance, step back or reset them around each loadPage call, which only builds the
 * request from the current page.
 */
package com.evvonex.printer.boxprint;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.data.ModelSummary.ModelListData;
import com.evvonex.printer.ui.adapter.GridModelAdapter;
import com.evvonex.printer.ui.widget.PromptView;
import com.evvonex.printer.util.GsonRequest;

public class ModelGridFragment extends BaseFragment {
    Context context;
    GridModelAdapter adapter;
    RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    private PromptView promptView;

    int page = 1;
    boolean loading, lastPage = false;

    private int sortType;

    private View.OnClickListener itemClickListener = new ModelItemClickListener(this);

    /**
     * The sort type goes into the arguments so it survives fragment re-creation; ModelPagerAdapter
     * passes its position, 0 or 1.
     */
    public static ModelGridFragment newInstance(int sortType) {
        ModelGridFragment fragment = new ModelGridFragment();
        Bundle args = new Bundle();
        args.putInt("sort_type", sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_grid, null);

        context = getActivity();
        sortType = getArguments().getInt("sort_type");
        initViews(view);
        setupEmptyView();
        initAdapter();
        loadPage();

        return view;
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new ModelSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);

        promptView = new PromptView(view);
        promptView.setListener(new ModelGridReloadListener(this));
    }

    private void setupEmptyView() {
    }

    private void initAdapter() {
        adapter = new GridModelAdapter(context);
        adapter.setShowFooter(true);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // GridLayoutManager extends LinearLayoutManager, so the grid's manager can serve as the
        // one the scroll listener's base class needs.
        recyclerView.setOnScrollListener(new ModelGridScrollListener(this, layoutManager));
    }

    final void showErrorPrompt(int code) {
        promptView.showErrorCode(code);
    }

    final void loadPage() {
        // Sort type 0 asks for order 2 and any other sort type for order 1; for example, sort 0 on
        // page 3 gives order=2&page_num=3&pagesize=12.
        String url = "http://m.printhub.example/api/?act=model&op=getlist&order=" + (sortType == 0 ? "2" : "1") + "&page_num=" + page + "&pagesize=12";
        // The full-screen loading indicator appears only for the first page of sort type 0; later
        // pages use the adapter footer.
        if (sortType == 0 && page == 1) {
            showLoading();
        }

        GsonRequest<ModelListData> modelRequest = new GsonRequest<>(
                Request.Method.GET, url, ModelListData.class, null, null,
                new ModelListResponseListener(this),
                new ModelListErrorListener(this));
        addRequest(modelRequest);
    }
}
