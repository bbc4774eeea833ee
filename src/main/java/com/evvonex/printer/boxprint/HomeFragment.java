/*
 * Builds the home screen: a tab row over a ViewPager of model pages, plus a category tab that
 * opens a grid popup. onCreateView stores the activity as context, wires the views, creates an
 * empty category list, attaches the pager adapter and then starts the category request.
 * HomeClickListener, CategoryResponseListener and CategoryDismissListener read and write the
 * package-private fields directly, so the views must be wired before any of them fire.
 */
package com.evvonex.printer.boxprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.data.CategoryItem;
import com.evvonex.printer.data.CategoryItem.CategoryListData;
import com.evvonex.printer.ui.adapter.CategoryGridAdapter;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.RequestHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"InflateParams"})
public class HomeFragment extends BaseFragment {
    Context context;
    ViewPager viewPager;
    TextView hotTab;
    TextView newTab;
    TextView cateTab;
    // Starts as an empty list and is replaced, not filled, when the category reply arrives with
    // code 1.
    List<CategoryItem> categories;
    PopupWindow categoryPopup;
    private View.OnClickListener tabClickListener = new HomeClickListener(this);
    private AdapterView.OnItemClickListener categoryClickListener = new CategoryItemClickListener(this);

    private void initViews(View rootView) {
        ImageView rightItem = (ImageView) rootView.findViewById(R.id.title_right_item);
        // The search item stays hidden, but its listener is still set, so showing it only needs a
        // visibility change.
        rightItem.setVisibility(View.GONE);
        rightItem.setOnClickListener(this.tabClickListener);
        this.viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
        this.hotTab = (TextView)rootView.findViewById(R.id.tv_hot);
        this.hotTab.setOnClickListener(this.tabClickListener);
        // The hot tab starts selected, matching the pager's first page.
        this.hotTab.setSelected(true);
        this.newTab = (TextView)rootView.findViewById(R.id.tv_new);
        this.newTab.setOnClickListener(this.tabClickListener);
        this.cateTab = (TextView)rootView.findViewById(R.id.tv_cate);
        this.cateTab.setOnClickListener(this.tabClickListener);
    }

    final void showCategoryPopup(View anchor) {
        GridView gridView;
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_popmenu_category, null);
        // A new popup is built on every open, and the field holds only the latest one.
        this.categoryPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With a background drawable set, touches outside the popup can dismiss it.
        this.categoryPopup.setBackgroundDrawable(new ColorDrawable());
        int yoff = getResources().getDimensionPixelOffset(R.dimen.popmenu_yoff);
        this.categoryPopup.showAsDropDown(anchor, 0, yoff);
        this.categoryPopup.setFocusable(true);
        this.categoryPopup.setOutsideTouchable(true);
        // update() applies the focus and outside-touch settings that were changed after
        // showAsDropDown had already displayed the popup.
        this.categoryPopup.update();
        gridView = (GridView)contentView.findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(this.categoryClickListener);
        // The adapter gets the list held at this moment, so a popup opened before the categories
        // load shows an empty grid.
        gridView.setAdapter(new CategoryGridAdapter(this.context, this.categories));
        this.categoryPopup.setOnDismissListener(new CategoryDismissListener(this));
    }

    private void initCategories() {
        // Gives the popup adapter a non-null list before the network reply arrives.
        this.categories = new ArrayList<>();
    }

    private void initPager() {
        ModelPagerAdapter adapter = new ModelPagerAdapter(this, getChildFragmentManager());
        this.viewPager.setAdapter(adapter);
    }

    private void loadCategories() {
        GsonRequest<CategoryListData> request = new GsonRequest<>(Request.Method.GET, "http://api.example/api/?act=model&op=getcategorys", CategoryListData.class, null, null, new CategoryResponseListener(this), new CategoryErrorListener(this));
        RequestHelper.addRequest(request, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        this.context = getActivity();
        initViews(view);
        initCategories();
        initPager();
        loadCategories();
        return view;
    }
}
