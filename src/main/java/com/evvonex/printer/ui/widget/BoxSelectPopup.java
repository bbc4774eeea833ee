/*
 * A drop-down list of boxes anchored under a view. BoxStickyAdapter supplies the rows and headers,
 * and the owner provides the item click listener through setOnItemClickListener. Each show redraws
 * the list first, so it reflects BoxManager at that moment.
 */
package com.evvonex.printer.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.adapter.BoxStickyAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The box tab's drop-down under its title: every box in BoxManager's order, cloud boxes then
 * local ones under their headers, the current box marked. Row positions are BoxManager
 * positions. A tap outside or Back closes it.
 */
public class BoxSelectPopup extends PopupWindow {
	private BoxStickyAdapter adapter;
	private StickyListHeadersListView listView;

	public BoxSelectPopup(Activity activity) {
		super(LayoutInflater.from(activity).inflate(R.layout.layout_popup_box_select, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// An empty background drawable lets the outside touches enabled below close the popup on
		// older Android versions.
		setBackgroundDrawable(new ColorDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		adapter = new BoxStickyAdapter(activity);
		listView = (StickyListHeadersListView) getContentView().findViewById(R.id.listview);
		listView.setAdapter(adapter);
	}

	/**
	 * The popup sets no click listener of its own, so taps do nothing until the owner sets one
	 * here.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	/**
	 * Called when the current box changes, so the mark moves to it.
	 */
	public void refresh() {
		refreshList();
	}

	/**
	 * Rows are read from BoxManager, so a redraw shows its current boxes and states.
	 */
	public void refreshList() {
		adapter.notifyDataSetChanged();
	}

	public void show(View anchor) {
		// Redrawn before showing, because the boxes may have changed while the popup was hidden.
		refreshList();
		showAsDropDown(anchor);
	}

	public void hidePopup() {
		dismiss();
	}
}
