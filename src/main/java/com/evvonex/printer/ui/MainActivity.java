/*
 * Hosts three bottom tabs, each paired by index with a fragment: home, box print and model pager.
 * initFragments picks the starting tab, which is the box print tab when the activity is launched
 * with the xgnotify extra. All tab clicks go through one listener, which reads each button's index
 * tag. onCreate also shows a first-run guide while the show_guide preference is false, forwards a
 * filepath extra to PreviewActivity, and can show a new-version dialog. Exiting needs two back
 * presses within two seconds.
 */
package com.evvonex.printer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.dialog.CustomAlertBuilder;
import com.evvonex.printer.ui.model.PreviewActivity;
import com.evvonex.printer.ui.widget.GuideController;
import com.evvonex.printer.util.PrefsUtils;

public class MainActivity extends BaseFragmentActivity {
	/** 底部导航按钮 */
	TextView[] tabButtons = new TextView[3];
	/** 对应的碎片 */
	Fragment[] fragments = new Fragment[3];
	/**
	 * Index into tabButtons and fragments, from 0 to 2.
	 */
	int currentTab = 0;
	private View.OnClickListener tabClickListener =new MainTabClickListener(this);
	/**
	 * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
	 * the toast.
	 */
	private long lastBackPressTime = 0;

	/** 显示指定位置的碎片 */
	private void showTab(int position) {
		// replace removes whatever fragment was in fl_content, unlike switchFragment, which only
		// hides it. The clicked button is marked selected, but the other buttons are not cleared
		// here.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// 替换内容区域的fragment
		fragmentTransaction.replace(R.id.fl_content, fragments[position]).commit();
		// 设置被点击的按钮为选中状态
		tabButtons[position].setSelected(true);
	}

	/** 初始化底部导航按钮 */
	private void findTabButtons() {
		tabButtons[0] = (TextView) findViewById(R.id.btn_home);
		tabButtons[1] = (TextView) findViewById(R.id.btn_local);
		tabButtons[2] = (TextView) findViewById(R.id.btn_model);
	}

	/** 初始化碎片 */
	private void initFragments() {
		int tab = 0;
		fragments[0] = new com.evvonex.printer.boxprint.HomeFragment();
		fragments[1] = new com.evvonex.printer.boxprint.BoxPrintFragment();
		fragments[2] = new com.evvonex.printer.boxprint.ModelPagerFragment();
		if (getIntent().getBooleanExtra("xgnotify", false)) {
			tab = 1;
		}
		currentTab = tab;
		// tabButtons must already be filled, because showTab marks tabButtons[position]; onCreate
		// calls findTabButtons first for this reason.
		showTab(currentTab);
	}

	/** 底部导航按钮点击监听 */
	private void bindTabClicks() {
		for (int i = 0; i < tabButtons.length; ++i) {
			// The tag stores the button's index so the shared listener can find the matching
			// fragment.
			tabButtons[i].setTag(i);
			tabButtons[i].setOnClickListener(tabClickListener);
		}
	}

	/** 显示弹窗 */
	private void showNewVersionDialog() {
		CustomAlertBuilder builder = new CustomAlertBuilder(this);
		builder.setTitle(R.string.prompt);
		builder.setMessage(getString(R.string.prompt_new_version));
		builder.setConfirmButton(R.string.ok, new MainDialogConfirmListener(this));
		builder.setCancelButton(R.string.cancel, new MainDialogDismissListener(this));
		builder.create().show();
	}

	/** 判断是否需要加载碎片 */
	public void switchFragment(Fragment from, Fragment to,
							   int enterAnim, int exitAnim) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations(enterAnim, exitAnim);
		if (!to.isAdded()) {
			transaction.hide(from).add(R.id.fl_content, to).commit();
		} else {
			transaction.hide(from).show(to).commit();
		}
	}

	/** 入口*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The guide is shown when the preference is false or missing.
		if (!PrefsUtils.getBoolean(this, "show_guide", false)) {
			ViewStub viewstub = (ViewStub) findViewById(R.id.view_stub);
			viewstub.inflate();
			GuideController guide = new GuideController(this);
			guide.show();
		}
		findTabButtons();
		initFragments();
		bindTabClicks();
		String curFilePath = getIntent().getStringExtra("filepath");
		if (curFilePath != null) {
			Intent intent = new Intent(this, PreviewActivity.class);
			intent.putExtra("filepath", curFilePath);
			startActivity(intent);
		}

		if (getIntent().getBooleanExtra("newversion", false)) {
			showNewVersionDialog();
		}
	}

	/** 监听事件*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// For example, a first press at time t shows the toast and records t. A second press
			// at t+1500 ms finishes the activity and exits the process. A press at t+2500 ms shows
			// the toast again and resets the timer.
			if ((System.currentTimeMillis() - lastBackPressTime) <= 2000) {
				this.finish();
				System.exit(0);
			} else {
				String msg = getString(R.string.press_again_quit)
						+ getString(R.string.app_name);
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
						.show();
				lastBackPressTime = System.currentTimeMillis();
			}
			// Returns true so the system does not also handle the back press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 监听新的数据*/
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle extras = intent.getExtras();
		// A jump_manger extra replays a click on the box print button through the normal tab
		// listener.
		if (extras != null && extras.getBoolean("jump_manger", false)) {
			tabClickListener.onClick(tabButtons[1]);
		}
	}
}
