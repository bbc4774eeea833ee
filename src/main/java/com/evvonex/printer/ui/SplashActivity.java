/*
 * Start screen that registers for push messages, asks the server for the current version and then
 * moves on after a delay. requestVersion sends a GET to ApiUrl.VERSION_URL and hands the reply to
 * SplashVersionResponseListener or SplashErrorListener. checkVersion compares versions, and
 * jumpToMain posts SplashNavigationRunnable after 1500 ms. hasUpdate and hasPushMessage are
 * package-visible flags set by checkVersion and onResume.
 */
package com.evvonex.printer.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
	
	private final int delayMillis = 1500;
	
	private com.google.android.gms.common.api.GoogleApiClient apiClient;
	boolean hasPushMessage = false;
	boolean hasUpdate = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		Context applicationContext = getApplicationContext();
		// A logged-in user registers for push with their id as the account; otherwise the device
		// registers without an account.
		if (UserBean.getInstance().bLogin) {
			XGPushManager.registerPush(applicationContext, UserBean.getInstance().id);
		} else {
			XGPushManager.registerPush(applicationContext);
		}
		
		com.c.a.g.c(this);
		
		requestVersion();

		apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();
	}
	
	/**
	 * Compares the server version with the installed versionName part by part as integers, after
	 * removing "-debug" from the local one; missing parts count as 0. For example, server 1.2.10
	 * against local 1.2.9-debug gives 1=1, 2=2, then 10>9, which sets hasUpdate. Server 1.2
	 * against local 1.2.0 is equal and leaves it false. A non-numeric part throws
	 * NumberFormatException, which this catch does not handle.
	 */
	void checkVersion(final String version) {
		try {
			// 获取版本信息
			String packName = this.getPackageName();
			PackageInfo packageInfo;
			packageInfo = getPackageManager().getPackageInfo(packName, 0);
			String localVersion = packageInfo.versionName;

			// 去掉特殊字符并按点拆分
			String[] verArrSrv = version.split("\\.");
			String[] verArrLoc = localVersion.replace("-debug", "").split("\\.");

			// 数值比较
			int max = Math.max(verArrSrv.length, verArrLoc.length);
			for (int i = 0; i < max; i++) {
				int verValSrv = (i < verArrSrv.length) ? Integer.valueOf(verArrSrv[i]) : 0;
				int verValLoc = (i < verArrLoc.length) ? Integer.valueOf(verArrLoc[i]) : 0;

				// 服务器端版本高
				if (verValSrv > verValLoc) {
					System.out.println("应用有更新!");
					hasUpdate = true;
					// The first differing part decides; a lower server part ends the loop without
					// marking an update.
					break;
				} else if (verValSrv < verValLoc) {
					break;
				}
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	private void requestVersion() {
		com.android.volley.toolbox.StringRequest versionRequest = 
				new com.android.volley.toolbox.StringRequest(Request.Method.GET, ApiUrl.VERSION_URL,
						new SplashVersionResponseListener(this), new SplashErrorListener(this));
		sendRequest(versionRequest);
	}
	
	final void jumpToMain() {
		// new Handler() binds to the calling thread's looper, so this must be called from a thread
		// that has one, such as the UI thread.
		new Handler().postDelayed(new SplashNavigationRunnable(this), delayMillis);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the user cannot leave the splash screen with it.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Gives the push notification that opened this activity, or null when it was started
		// another way.
		XGPushClickedResult clickedResult = XGPushManager.onActivityStarted(this);

		if (null != clickedResult) {
			String customContent = clickedResult.getCustomContent();
			try {
				JSONObject json = new JSONObject(customContent);
				
				// Only custom content with message_type 1 sets the flag; content that is not JSON
				// is printed and otherwise ignored.
				if (json.isNull("message_type") == false && json.getInt("message_type") == 1)
					hasPushMessage = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
