/*
 * Model detail screen. It reads the model summary from the intent, asks ModelApi for the full
 * details, and bindModel fills the title, description, main image, extra thumbnails and favourite
 * count once modelInfo is set. The favourite view sends the wanted state to ModelApi. The preview
 * action opens ModelViewActivity for the model's first file after checking that the current box is
 * online. A "box_list" receiver can be registered and is released in onDestroy, and the no_anim
 * extra suppresses the transition animation once on resume.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.FileBean;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.ModelInfo;
import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.model.ModelViewActivity;
import com.evvonex.printer.ui.dialog.ModelDownloader;
import com.evvonex.printer.ui.widget.BoxPickerPopup;
import com.evvonex.printer.util.CacheUtils;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.FavouriteDao;
import com.evvonex.printer.util.ModelApi;
import com.evvonex.printer.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DetailActivity extends BaseActivity {
	/**
	 * Read from the "no_anim" extra; onResume then plays an empty transition once.
	 */
	private boolean noAnim; 
	Activity activity;
	/**
	 * data
	 */
	ModelSummary model;
	/**
	 * Starts null. bindModel, loadThumbnail and downloadModel read it without a check, so it must
	 * be set before they run.
	 */
	ModelInfo modelInfo;
	FavouriteDao favouriteStore;
	
	/**
	 * view
	 */
	private LinearLayout thumbnailLayout;
	TextView favouriteText;
	BoxPickerPopup boxPicker;

	/**
	 * listener
	 */
	private DetailDismissReceiver boxListReceiver;
	
	private boolean animPlayed = false;
	
	/**
	 * Retrying reruns the whole detail request, including showing the loading state.
	 */
	@Override
	public void onRetry() {
		super.onRetry();
		loadDetail();
	}

	/**
	 * All three placeholders use the loading icon, and images are cached in memory and on disk.
	 * The click index is the URL's first position in getThumbLarge, or -1 if the URL is not in
	 * that list.
	 */
	private void loadThumbnail(ImageView imgV, String url) {
		// 图片加载选项
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_loading)
				.showImageForEmptyUri(R.drawable.icon_loading)
				.showImageOnFail(R.drawable.icon_loading)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();

		ImageLoader.getInstance().displayImage(url, imgV, options);
		imgV.setOnClickListener(new DetailImageClickListener(this, modelInfo.getThumbLarge().indexOf(url)));
	}
	
	/**
	 * Sends fav as the new state with the current token. The reply goes to
	 * FavoriteResponseHandler, which gets this activity.
	 */
	void setFavourite(boolean fav) {
		ModelApi.setFavorite(model.getID(), fav, UserBean.getInstance().token, new FavoriteResponseHandler(this));
	}

	private OnClickListener detailClickListener = new DetailClickListener(this);

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.title_left_back:
				finish();
				break;
			case R.id.title_right_item:
				if(UserBean.getInstance().bLogin) {
					openModelPreview();
					if(boxPicker != null && boxPicker.isShowing()) {
						boxPicker.setCancelable(true);
						boxPicker.dismiss();
						unregisterBoxListReceiver();
					}
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.tv_favourite:
				if(UserBean.getInstance().bLogin) {
					setFavourite(!v.isSelected());
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					startActivity(intent);
				}
				break;
			}
		}
	};
	
	/**
	 * Wires only the title bar and the static buttons; the content views are filled later in
	 * bindModel. The preview icon gets explicit bounds because setCompoundDrawables draws a
	 * drawable at its set bounds.
	 */
	private void initViews() {
		TextView backView = (TextView)findViewById(R.id.title_left_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(detailClickListener);

		TextView titleRight = (TextView) findViewById(R.id.title_right_item);
		Drawable drawable = getResources().getDrawable(R.drawable.img_local_print);
		int size = getResources().getDimensionPixelSize(R.dimen.img_right_list);
		drawable.setBounds(0, 0, size, size);
        titleRight.setCompoundDrawables(drawable, null, null, null);

		titleRight.setText(R.string.title_preview);
		titleRight.setVisibility(View.VISIBLE);
		titleRight.setOnClickListener(detailClickListener);
		
		TextView titleView = (TextView)findViewById(R.id.title_mid_layout);
		titleView.setVisibility(View.GONE);
		
		thumbnailLayout = (LinearLayout)findViewById(R.id.ll_thumbnail);
		findViewById(R.id.tv_cloud_print).setOnClickListener(detailClickListener);
	}
	
	/**
	 * Also sets activity and the local favourite store. It must run before loadDetail, which needs
	 * the model's id.
	 */
	private void readIntentExtras() {
		activity = this;
		noAnim = getIntent().getBooleanExtra("no_anim",false);
		model = (ModelSummary)getIntent().getSerializableExtra("model");
		favouriteStore = new FavouriteDao(activity);
	}
	
	/**
	 * 注册box列表广播
	 */
	final void registerBoxListReceiver() {
		// Each call creates a new receiver for "box_list" and stores it in the field so that
		// onDestroy can unregister it.
		boxListReceiver = new DetailDismissReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("box_list");
		registerReceiver(boxListReceiver, filter);
	}
	
	private void unregisterBoxListReceiver() {
		if(boxListReceiver != null) {
			unregisterReceiver(boxListReceiver);
		}
	}
	
	/**
	 * Shows the loading state before the asynchronous request; the response handler gets this
	 * activity.
	 */
	private void loadDetail() {
		showLoading();
		ModelApi.getModelDetail(model.getID(), new ModelInfoResponseHandler(this));
	}
	
	/**
	 * Needs modelInfo to be set. The favourite state comes from the local store for the logged-in
	 * user; when logged out, the view is always unselected.
	 */
	final void bindModel() {
		if(modelInfo.getThumbList().size() > 0) {
			// The first large image fills the main view only when getThumbList is non-empty.
			// addThumbnails starts at index 1, so this image is not added twice.
			String thumb = modelInfo.getThumbLarge().get(0);
			loadThumbnail((ImageView)findViewById(R.id.img_thumbnail), thumb);
		}

		boolean isFav = false;
		
		if(UserBean.getInstance().bLogin) {
			String userId = UserBean.getInstance().id;
			isFav = favouriteStore.isFavourite(model.getID(), userId);
		}
		
		((TextView)findViewById(R.id.tv_detail_title)).setText(modelInfo.getName());
		((TextView)findViewById(R.id.tv_description)).setText(modelInfo.getDescription());
		
		favouriteText = (TextView)findViewById(R.id.tv_favourite);
		favouriteText.setText(modelInfo.getFavCount() + "");
		favouriteText.setOnClickListener(detailClickListener);
		favouriteText.setSelected(isFav);
		
		addThumbnails();
	}
	
	/**
	 * Adds one fixed-size ImageView with a top margin for each large image after the first: three
	 * large images add two views, for indices 1 and 2.
	 */
	private void addThumbnails() {
		for(int i=1; i<modelInfo.getThumbLarge().size(); ++i) {
			int width = getResources().getDimensionPixelSize(R.dimen.detail_thumb_width);
			int height = getResources().getDimensionPixelSize(R.dimen.detail_thumb_height);
			int top = getResources().getDimensionPixelSize(R.dimen.detail_thumb_top);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.setMargins(0, top, 0, 0);
			ImageView imgV = new ImageView(activity);
			imgV.setScaleType(ImageView.ScaleType.FIT_XY);
			imgV.setLayoutParams(params);
			thumbnailLayout.addView(imgV);
			
			loadThumbnail(imgV, modelInfo.getThumbLarge().get(i));
		}
	}
	
	/**
	 * Downloads only the first file; an empty file list gives a failure toast instead.
	 */
	final void downloadModel() {
		if(modelInfo.getFileList().size() == 0) {
			ToastUtils.showMessage(activity, R.string.download_model_fail);
			return;
		}
		
		ModelInfo.FileInfo info = modelInfo.getFileList().get(0);
		ModelDownloader.download(activity, info.downloadUrl, new DetailDownloadListener(this));
	}
	
	/**
	 * Needs a current box from BoxManager. A box that is offline or still in PRINTER_STATE_INIT is
	 * refused with a message naming the box.
	 */
	final void openModelPreview() {
        //当前盒子
        BoxSummary box = BoxManager.getInstance().getCurBox();
        if(!box.on_line || box.printer_state == BoxBean.PRINTER_STATE_INIT) {
            //offline
            String msg = String.format(getResources().getString(R.string.err_offline), box.name);
            ToastUtils.showMessage(activity, msg);
            return;
        }
		// Details not loaded yet, or a model with no file: nothing to preview.
		if(modelInfo == null || modelInfo.getFileList().size() == 0) {
			ToastUtils.showMessage(activity, modelInfo == null ? R.string.no_model_data : R.string.download_model_fail);
			return;
		}

		ModelInfo.FileInfo info = modelInfo.getFileList().get(0);
		// The local name is the MD5 of the download URL plus ".stl.ctm", placed in a fixed folder
		// under external storage, so the same URL always maps to the same path. The size comes
		// from CacheUtils for that path.
		String md5 = CommonUtils.md5(info.downloadUrl);
		String fileName = md5 + ".stl.ctm";
		String filePath = Environment.getExternalStorageDirectory() + "/mohou/model/.tmp/" + fileName;

		FileBean fileInfo = new FileBean();
		fileInfo.filename = fileName;
		fileInfo.title = modelInfo.getName();
		fileInfo.size = CacheUtils.getFileSize(filePath);
		fileInfo.res_id = info.res_id;

		Intent intent = new Intent(activity, ModelViewActivity.class);
		intent.putExtra(ModelViewActivity.EXTRA_FILE_BEAN, fileInfo);
		startActivity(intent);
	}

	/**
	 * readIntentExtras must come before loadDetail, which reads model.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        
        initViews();
        readIntentExtras();
        
        loadDetail();
    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		unregisterBoxListReceiver();
	}
    
    /**
     * animPlayed limits the empty transition to the first resume.
     */
    @Override
	protected void onResume() {
		super.onResume();
		if(noAnim && !animPlayed) {
			animPlayed = true;
			overridePendingTransition(R.anim.empty, R.anim.empty);
		}
	}
}
