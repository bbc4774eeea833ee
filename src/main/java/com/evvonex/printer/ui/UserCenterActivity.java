/*
 * User profile screen that shows the avatar, nickname and email from the UserBean singleton and
 * offers logout. Clicks on back and logout go to UserCenterClickListener. showLogoutDialog builds
 * a confirm dialog whose confirm and cancel buttons get UserCenterLogoutListener and
 * UserCenterDismissListener.
 */
package com.evvonex.printer.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.ui.dialog.CustomAlertBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class UserCenterActivity extends BaseActivity {
	
	Context context;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_center);
		
		context = this;
		initViews();
	}
	
	/**
	 * This is a field initializer, so it exists before initViews attaches it to the back and
	 * logout views.
	 */
	private View.OnClickListener clickListener = new UserCenterClickListener(this);
	
	private void initViews() {
		initTitleBar();
				
		// Initialize views.
		findViewById(R.id.tv_logout).setOnClickListener(clickListener);
		
		String iconUrl = UserBean.getInstance().avatar;
		// The avatar is loaded only for a non-empty URL; otherwise the layout's own image stays.
		if (!TextUtils.isEmpty(iconUrl)) {
			int avatarPx = getResources().getDimensionPixelSize(R.dimen.avatar_center);
			// The avatar_center dimension in pixels is the rounding radius. Loading, empty and
			// failed states all show ic_userhead, and caching in memory and on disk lets a
			// reopened screen skip the download.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.ic_userhead)
					.showImageForEmptyUri(R.drawable.ic_userhead)
					.showImageOnFail(R.drawable.ic_userhead)
					.cacheInMemory(true)
					.displayer(new RoundedBitmapDisplayer(avatarPx))
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.cacheOnDisk(true)
					.build();
			ImageView imageView = (ImageView) findViewById(R.id.img_avatar);
			ImageLoader.getInstance().displayImage(iconUrl, imageView, options);
		}
		
		// nick name
		if (UserBean.getInstance().name != null) {
			((TextView) findViewById(R.id.tv_nickname)).setText(UserBean.getInstance().name);
		}

		// user name
		if (UserBean.getInstance().email != null) {
			((TextView) findViewById(R.id.tv_email)).setText(UserBean.getInstance().email);
		}
	}
	
	private void initTitleBar() {
		TextView backView = (TextView) findViewById(R.id.title_left_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);
		((TextView)findViewById(R.id.title_mid_layout)).setText(R.string.user_center);	
	}
	
	final void showLogoutDialog() {
		CustomAlertBuilder builder = new CustomAlertBuilder(this);

		builder.setTitle(R.string.prompt);
		builder.setMessage(getString(R.string.prompt_logout));
		
		// Each button gets a listener holding this activity; what logout and dismiss do is decided
		// in those listener classes.
		builder.setConfirmButton(R.string.confirm, new UserCenterLogoutListener(this));
		builder.setCancelButton(R.string.cancel, new UserCenterDismissListener(this));

		builder.create().show();
	}
}
