/*
 * Builds a TextView banner with white text, adds it to a container of the activity and schedules
 * its own removal, posting itself as the Runnable. make only stores its arguments; show does all
 * the view work and run undoes it. Because show touches views, it has to run on the UI thread
 * after the activity's layout is set.
 */
package com.evvonex.printer.widget.tip;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A message shown inside the activity's own layout, in the view group whose id is given (the
 * screens keep one under their title bar), and removed again after its style's duration. When the
 * screen has no such group, the message goes into the activity's content frame.
 */
public class TipDialog implements Runnable {
	private Activity activity;
	private String text;
	private TipStyle style;
	private int locationId;
	/**
	 * Container found by show and kept, so run removes the banner from the same parent it was
	 * added to.
	 */
	private ViewGroup location;
	private TextView tipView;

	private TipDialog(Activity activity, String text, TipStyle style, int locationId) {
		this.activity = activity;
		this.text = text;
		this.style = style;
		this.locationId = locationId;
	}

	public static TipDialog make(Activity activity, String text, TipStyle style, int locationId) {
		return new TipDialog(activity, text, style, locationId);
	}

	public void show() {
		// When locationId finds no view, the content frame is used instead; either way the found
		// view has to be a ViewGroup for the cast.
		location = (ViewGroup) activity.findViewById(locationId);
		if (location == null) {
			location = (ViewGroup) activity.findViewById(android.R.id.content);
		}
		tipView = new TextView(activity);
		tipView.setText(text);
		tipView.setTextColor(Color.WHITE);
		tipView.setGravity(Gravity.CENTER);
		// 10 dp converted to pixels; at density 2.0 this gives 20 px on every side.
		int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
		tipView.setPadding(padding, padding, padding, padding);
		// The style holds a colour resource id, so it is resolved to a colour value here.
		tipView.setBackgroundColor(activity.getResources().getColor(style.backgroundColor));
		location.addView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Posting on the banner ties the removal to the view's message queue; with DEFAULT the
		// banner is removed after 3000 ms.
		tipView.postDelayed(this, style.duration);
	}

	/**
	 * Removes the message once its time is up.
	 */
	@Override
	public void run() {
		location.removeView(tipView);
	}
}
