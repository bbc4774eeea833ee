/*
 * Hosts the add-box flow in one fragment container. The starting fragment is picked from the
 * launching intent's config_step extra, and the change and boxid extras are copied into public
 * fields. A back key press is swallowed while backBlocked is set.
 */
package com.evvonex.printer.ui.connectbox;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.boxprint.BaseFragment;
import com.evvonex.printer.boxprint.BoxPartsFragment;
import com.evvonex.printer.boxprint.BoxSettingWifiFragment;
import com.evvonex.printer.boxprint.ConnResultFragment;
import com.evvonex.printer.ui.BaseFragmentActivity;

public class AddBoxActivity extends BaseFragmentActivity {

	public boolean changing;
	public String boxId;
	/**
	 * Never set in this class; while true, onKeyDown consumes the back key press.
	 */
	public boolean backBlocked;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_box);
		
		findViewById(R.id.title_left_back).setVisibility(View.GONE);
		changing = getIntent().getBooleanExtra("change", false);
		
		int step = getIntent().getIntExtra("config_step",0);
		String id = getIntent().getStringExtra("boxid");
		// boxId keeps its default unless the intent carries a boxid extra.
		if (id != null)
			boxId = id;
		
		BaseFragment fragment = null;
		// Step 0 shows the parts fragment, and each BoxSummary step maps to one later fragment.
		// STEP_SETTING also passes on the printer_type extra.
		if (step == 0)
		{
			fragment = new BoxPartsFragment();
		}
		else if (step == BoxSummary.STEP_BIND)
		{
			fragment = BoxSettingWifiFragment.newInstance(1);
		}
		else if (step == BoxSummary.STEP_WIFI)
		{
			fragment = ConnResultFragment.newInstance(2);
		}
		else if (step == BoxSummary.STEP_SETTING)
		{
			String type = getIntent().getStringExtra("printer_type");
			fragment = ConnResultFragment.newInstanceForType(type);
		}
		
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && backBlocked)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
