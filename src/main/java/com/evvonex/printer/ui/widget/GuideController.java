/*
 * Shows the first-run guide view and hides it for good on a tap. show makes the view visible and
 * attaches the click handler; the click hides the view and stores the show_guide flag in
 * preferences.
 */
package com.evvonex.printer.ui.widget;

import android.app.Activity;
import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.util.PrefsUtils;

/**
 * The first-run guide over the main screen, from the layout its view_stub inflates. A tap on it
 * closes it and writes show_guide, so later starts skip it.
 */
public class GuideController implements View.OnClickListener {
	private Activity activity;
	private View guideView;

	public GuideController(Activity activity) {
		this.activity = activity;
		// The guide view is looked up only once, so it must already be in the activity's layout
		// when this object is built.
		guideView = activity.findViewById(R.id.view_guide);
	}

	public void show() {
		guideView.setVisibility(View.VISIBLE);
		guideView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		guideView.setVisibility(View.GONE);
		PrefsUtils.saveBoolean(activity, "show_guide", true);
	}
}
