/*
 * Hosts the three model-library pages, favourites, cloud files and local files, in a ViewPager
 * whose adapter holds the three fragments as child fragments. The tab views and the title bar's
 * right item all share one TabClickListener, the favourites tab starts selected, and a
 * LoginReceiver listens for the "user_login" broadcast from view creation until onDestroy.
 */
package com.evvonex.printer.boxprint;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvonex.printer.R;

import java.util.ArrayList;

public class ModelPagerFragment extends BaseFragment {
	private Context context;

	/** 标题导航 */
	TextView selectedTab;
	/** 页面 */
	ViewPager viewPager;

	/**
	 * Package-visible so the helper classes in this package can reach these page fragments.
	 */
	FavoriteFragment favFragment;// 模型收藏
	CloudFileFragment cloudFragment;// 云文件库
	private ModelFileFragment localFragment;// 本地文件

	private LoginReceiver loginReceiver;

	private View.OnClickListener tabClickListener = new TabClickListener(this);

	/** 设置标签点击 */
	private void initTabs(View view) {
		TextView favTabView = (TextView) view.findViewById(R.id.tv_fav);
		favTabView.setOnClickListener(tabClickListener);
		favTabView.setSelected(true);
		selectedTab = favTabView;
		// 云文件标签设置
		TextView cloudTabView = (TextView) view.findViewById(R.id.tv_cloud);
		cloudTabView.setOnClickListener(tabClickListener);
		// 本地文件标签设置
		TextView localTabView = (TextView) view.findViewById(R.id.tv_local);
		localTabView.setOnClickListener(tabClickListener);

		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
	}

	private void initTitleBar(View view) {
		TextView rightItem = (TextView) view.findViewById(R.id.title_right_item);
		rightItem.setOnClickListener(tabClickListener);
	}

	private void registerLoginReceiver() {
		// Any earlier receiver is unregistered first, so a second onCreateView does not leave two
		// receivers registered.
		unregisterLoginReceiver();
		loginReceiver = new LoginReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("user_login");
		// Registered on the host activity, so it must be unregistered with that same activity, as
		// unregisterLoginReceiver does.
		getActivity().registerReceiver(loginReceiver, filter);
	}

	private void unregisterLoginReceiver() {
		// Does nothing if no receiver was ever registered.
		if (loginReceiver != null) {
			getActivity().unregisterReceiver(loginReceiver);
		}
	}

	private void initSpare() {
	}

	private void initPager() {
		ArrayList<Fragment> list = new ArrayList<Fragment>();
		favFragment = new FavoriteFragment();
		cloudFragment = new CloudFileFragment();
		localFragment = new ModelFileFragment();
		// The order of adds sets page positions: 0 favourites, 1 cloud, 2 local.
		list.add(favFragment);
		list.add(cloudFragment);
		list.add(localFragment);

		// getChildFragmentManager keeps the pages as children of this fragment.
		FragmentListPagerAdapter pageAdapter = new FragmentListPagerAdapter(this, getChildFragmentManager(), list);
		viewPager.setAdapter(pageAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_model, null);
		context = getActivity();

		initTabs(view);
		initSpare();
		initTitleBar(view);
		initPager();

		registerLoginReceiver();

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onCreateView.
		unregisterLoginReceiver();
	}

}
