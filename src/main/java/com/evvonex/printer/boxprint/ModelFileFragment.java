/*
 * Lists ctm model files found on local storage and lets the user upload one and open it on the
 * current box. A FileScanThread fills scannedItems in the background, then FileHandler calls
 * updateList on the handler's thread to copy them into fileItems, the list FileAdapter reads; the
 * loading flag keeps refreshes from starting a second scan. A tap uploads the file, uploadFile
 * then registers it with the server, and either reply of that request leads to openModel, which
 * checks the current box before opening the viewer.
 */
package com.evvonex.printer.boxprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.FileBean;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.bean.UploadBean;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.model.ModelViewActivity;
import com.evvonex.printer.ui.widget.PromptView;
import com.evvonex.printer.util.CacheUtils;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 模型库=>本地文件
 */
public class ModelFileFragment extends BaseFragment {
	/**
	 * 下拉刷新控件
	 */
	SwipeRefreshLayout refreshLayout;
	/**
	 * 列表控件
	 */
	private SwipeMenuListView listView;
	private FileAdapter adapter;// 适配器
	/**
	 * Changed only in updateList on the handler's thread; FileAdapter reads it for both count and
	 * rows.
	 */
	ArrayList<FileItem> fileItems;// 数据集
	/**
	 * Filled by the scan thread and copied into fileItems afterwards, so the adapter never sees a
	 * half-built scan.
	 */
	ArrayList<FileItem> scannedItems;// 数据缓存
	private PromptView emptyHint;
	/**
	 * True from scanFiles until the scan thread finishes; refresh listeners check it before
	 * starting another scan.
	 */
	boolean loading;

	private AdapterView.OnItemClickListener itemClickListener = new FileItemClickListener(this);
	/**
	 * Created with the fragment, so it posts to the looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler = new FileHandler(this);

	/**
	 * The host activity, set in onCreateView; null before then.
	 */
	Context context;
	/**
	 * Path of the last tapped file, set before upload and read by openModel.
	 */
	String selectedPath;

	/**
	 * 初始化视图
	 */
	private void initViews(View view) {
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
		listView = (SwipeMenuListView) view.findViewById(R.id.listview);

		emptyHint = new PromptView(view);
	}

	/**
	 * Called after the raw upload succeeds; posts the uploaded file's resource id, name and size
	 * with the user token as form parameters, and shows the loading view until one of the two
	 * listeners hides it.
	 */
	void uploadFile(final UploadBean bean) {
		showLoading();

		String url = ApiUrl.ADD_MODEL_URL;
		Map<String, String> params = new HashMap<String, String>();
		// The type is always ctm because the scan only collects .ctm files.
		params.put("file_type", "ctm");
		params.put("r_id", bean.res_id);
		params.put("file_name", bean.raw_name);
		params.put("file_size", bean.file_size + "");
		params.put("token", UserBean.getInstance().token);

		// Both the success and error listeners hide the loading view and then call openModel, so
		// the model opens whether or not this registration succeeds.
		addRequest(new GsonRequest<ResponseData>(Request.Method.POST, url, ResponseData.class, params, null,
				new UploadSuccessListener(this, bean), new UploadErrorListener(this, bean)));
	}

	/**
	 * Needs a current box that is online: with no box it shows no_box, with an offline box the
	 * err_offline text formatted with the box name, otherwise it builds a FileBean from
	 * selectedPath and the upload result and opens ModelViewActivity.
	 */
	final void openModel(UploadBean bean) {
		BoxSummary box = BoxManager.getInstance().getCurBox();
		if (box == null) {
			ToastUtils.showMessage(getActivity(), R.string.no_box, R.id.ll_toast1);
		} else if (box.on_line) {
			FileBean file = new FileBean();
			file.filename = selectedPath;
			file.title = bean.raw_name;
			// The size is read from the local file at selectedPath rather than taken from the
			// upload result.
			file.size = CacheUtils.getFileSize(selectedPath);
			file.res_id = bean.res_id;
			Intent intent = new Intent(context, ModelViewActivity.class);
			intent.putExtra(ModelViewActivity.EXTRA_FILE_BEAN, file);
			startActivity(intent);
		} else {
			String message = String.format(getResources().getString(R.string.err_offline), box.name);
			ToastUtils.showMessage(getActivity(), message, R.id.ll_toast1);
		}
	}

	/** 初始化数据 */
	private void initLists() {
		// Both lists must exist before scanFiles starts the thread that writes scannedItems.
		fileItems = new ArrayList<FileItem>();
		scannedItems = new ArrayList<FileItem>();

		// 首次扫描目录
		scanFiles();
	}

	/** 初始化适配器 */
	private void initAdapter() {
		// The empty prompt's action starts a new scan through FileRefreshListener.
		emptyHint.setListener(new FileRefreshListener(this));
		adapter = new FileAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnSwipeListener(new FileSwipeListener(this));

		refreshLayout.setOnRefreshListener(new FileSwipeRefreshListener(this));
	}

	/** 开始扫描目录 */
	final void scanFiles() {
		// Set before the thread starts so a refresh arriving meanwhile sees the scan as running.
		loading = true;
		new FileScanThread(this).start();
	}

	/** 更新列表 */
	final void updateList() {
		// The spinner is stopped whatever the scan found.
		refreshLayout.setRefreshing(false);
		// An empty scan clears the list and shows the no-local-files prompt.
		if (scannedItems.size() > 0) {
			fileItems.clear();
			fileItems.addAll(scannedItems);
		} else {
			fileItems.clear();
			emptyHint.showMessage(R.string.prompt_local_none);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Walks dir depth-first and appends every regular file whose name ends in .ctm, in any letter
	 * case, to scannedItems with type 0; it runs on the scan thread.
	 */
	public void scanDirectory(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null when dir cannot be read or is not a directory, so that directory
		// adds nothing.
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {// 递归扫描，把ctm文件存入列表
			File file = files[i];
			if (file.isDirectory()) {// 文件夹
				// Skips any directory whose path contains "/.", which covers hidden folders and
				// everything under them; for example a subfolder named .cache is not entered.
				if (file.getPath().indexOf("/.") == -1) {
					scanDirectory(file);
				}
			} else if (file.isFile()) {
				String filePath = file.getPath();
				// Example: model.CTM and a.ctm both match; model.ctm.bak does not.
				if (filePath.toLowerCase().endsWith(".ctm")) {
					FileItem item = new FileItem(this);
					item.fileType = 0;
					item.size = file.length();
					item.modifiedTime = file.lastModified();
					item.name = file.getName();
					item.path = filePath;

					scannedItems.add(item);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_model_file, null);
		context = getActivity();

		// The scan started by initLists reports back through a handler message; when the handler
		// shares this thread, that message is handled after this method returns, so adapter is set
		// by then.
		initViews(view);
		initLists();
		initAdapter();

		return view;
	}
}
