/*
 * Shows the logged-in user's favourite models in a swipeable list backed by the shared models list
 * and ModelAdapter, which the listener classes in this package read and change through
 * package-visible fields. When the view is created the list is filled first from the local
 * favourites store, then refreshed from the server, and FavListCallback or FavErrorListener end
 * that request by stopping the spinner. Swipe menus cancel a favourite, taps open its detail page,
 * and a logged-out user sees a prompt whose action opens login. The App.appReady flag triggers a
 * quiet reload from the store when the fragment resumes or becomes visible.
 */
package com.evvonex.printer.boxprint;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evvonex.printer.App;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.ui.adapter.ModelAdapter;
import com.evvonex.printer.ui.widget.PromptView;
import com.evvonex.printer.util.FavouriteDao;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.ModelApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型库=>收藏
 */
public class FavoriteFragment extends BaseFragment {
	/**
	 * Host activity cached in onCreateView; the listeners use it as context and to start
	 * activities, so it is null until the view has been created.
	 */
	Activity activity;

	SwipeRefreshLayout refreshLayout;
	/** 列表控件 */
	private SwipeMenuListView listView;
	/**
	 * Built in initAdapter over models, so every change to models must be followed by
	 * notifyDataSetChanged on it.
	 */
	ModelAdapter adapter;// 适配器
	/**
	 * Shared with the listeners; list positions from the view index straight into it.
	 */
	ArrayList<ModelSummary> models;// 数据集
	PromptView emptyHint;// 提示

	/**
	 * Created when the fragment is constructed; they reach the views only through the owner when
	 * an event fires, so they do not need the views to exist yet.
	 */
	private View.OnClickListener clickListener = new FavClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new FavItemClickListener(this);

	private com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener menuItemClickListener = new FavMenuItemClickListener(this);

	private com.baoyz.swipemenulistview.SwipeMenuCreator menuCreator = new FavMenuCreator(this);// 菜单创建器

	/** 收藏或取消收藏 */
	final void setFavorite(int id, boolean favorite) {
		// Sends the change with the current user's token; FavResponseHandler only logs the result,
		// so the caller updates the local list and store itself, as FavMenuItemClickListener does.
		ModelApi.setFavorite(id, favorite, UserBean.getInstance().token, new FavResponseHandler(this));
	}

	/** 初始化视图 */
	private void initViews(View view) {
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
		listView = (SwipeMenuListView) view.findViewById(R.id.listview);

		// The prompt wraps the inflated layout; its action goes to LoginRefreshListener, which
		// opens login or reloads depending on login state.
		emptyHint = new PromptView(view);
		emptyHint.setListener(new LoginRefreshListener(this));
	}

	/** 初始化数据 */
	private void initModels() {
		models = new ArrayList<ModelSummary>();
	}

	/** 初始化适配器 */
	private void initAdapter() {
		// Must run after initModels, since the adapter is built over the models list object, and
		// after initViews, since listView and refreshLayout are used here.
		adapter = new ModelAdapter(activity, models);

		listView.setAdapter(adapter);

		// 设置item菜单
		listView.setMenuCreator(menuCreator);
		listView.setOnMenuItemClickListener(menuItemClickListener);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnSwipeListener(new FavSwipeListener(this));

		refreshLayout.setOnRefreshListener(new FavRefreshListener(this));
	}

	/** 加载模型收藏列表 */
	final void loadFavorites() {
		// The user token goes into the query string; GsonRequest parses the reply as FavListData.
		String url = String.format("https://m.modelshop.example/api/?act=favorite&op=getlist&token=%s",
				UserBean.getInstance().token);
		// Success goes to FavListCallback and failure to FavErrorListener; both end by stopping
		// the refresh spinner.
		addRequest(new GsonRequest<ModelSummary.FavListData>(Request.Method.GET, url, ModelSummary.FavListData.class, null, null,
				new FavListCallback(this), new FavErrorListener(this)));
	}

	/** 停止刷新 */
	final void stopRefreshing() {
		refreshLayout.setRefreshing(false);
	}

	/** 重新加载显示在view之后 */
	public void refreshList() {
		// Logged in: show the stored favourites at once, then schedule a server refresh. Logged
		// out: empty the list and show the login prompt.
		if (UserBean.getInstance().bLogin) {
			emptyHint.hide();

			// 清空原先列表
			models.clear();
			// 读取数据
			String userId = UserBean.getInstance().id;
			// A null or empty result leaves the list cleared.
			List<ModelSummary> list = FavouriteDao.create(activity).queryFavourites(userId);
			if (list != null && list.size() > 0) {
				models.addAll(list);
			}
			// FavRefreshRunnable runs 100 ms later on the UI thread to show the spinner and fetch
			// the server list, whose reply replaces what the store gave.
			refreshLayout.postDelayed(new FavRefreshRunnable(this), 100);
			adapter.notifyDataSetChanged();
		} else {
			// notifyDataSetChanged is only called when there was something to remove.
			if (models.size() > 0) {
				// 清空原先列表
				models.clear();
				adapter.notifyDataSetChanged();
			}
			emptyHint.showMessage(R.string.prompt_logged_view_fav);
		}
	}

	/**
	 * Same store read as refreshList but without touching the prompt or starting a server request;
	 * does nothing when logged out.
	 */
	public void reloadFromDb() {
		if (UserBean.getInstance().bLogin) {
			// 清空原先列表
			models.clear();
			// 读取数据
			String userId = UserBean.getInstance().id;
			List<ModelSummary> list = FavouriteDao.create(activity).queryFavourites(userId);
			if (list != null && list.size() > 0) {
				models.addAll(list);
			}
			// Guarded in case the adapter has not been created yet.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_model_fav, null);
		activity = getActivity();

		// Order matters: initViews finds the widgets, initModels creates the list, initAdapter
		// binds both, and only then can refreshList fill them.
		initViews(view);
		initModels();
		initAdapter();

		// 刷新列表
		refreshList();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 从其他activity返回后
		if (App.appReady && models != null) {
			App.appReady = false;
			reloadFromDb();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// 当前页面被用户选中后
		if (isVisibleToUser && App.appReady && models != null) {
			App.appReady = false;
			reloadFromDb();
		}
	}
}
