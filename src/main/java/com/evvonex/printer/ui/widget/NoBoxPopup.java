/*
 * A box picker that can be cancelled from the start and shows itself centred over a given root
 * view. show posts this Runnable to that view, and run then opens the popup once the view has been
 * laid out and attached.
 */
package com.evvonex.printer.ui.widget;

import android.content.Context;
import android.view.View;

/**
 * The box picker the box tab shows when boxes exist but none is the default. It is shown over
 * the tab's root view once that view is on screen, so show() may be called while the view is
 * still being built. A tap outside or Back closes it.
 */
public class NoBoxPopup extends BoxPickerPopup implements Runnable {
	private View rootView;

	public NoBoxPopup(Context context, View rootView) {
		super(context);
		this.rootView = rootView;
		setCancelable(true);
	}

	public void setOnSelectListener(BoxSelectCallback callback) {
		setCallback(callback);
	}

	public void show() {
		rootView.post(this);
	}

	/**
	 * Rows are read from BoxManager, so a redraw shows its current boxes.
	 */
	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void run() {
		showAt(rootView);
	}
}
