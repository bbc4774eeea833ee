/*
 * A popup list of boxes: BoxPopAdapter supplies the rows, and a tap is matched to a box in
 * BoxManager by its position, so the adapter's order and BoxManager's order must agree. The chosen
 * box goes to the callback set with setCallback, after the popup has closed.
 */
package com.evvonex.printer.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evvonex.printer.R;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.adapter.BoxPopAdapter;

/**
 * A popup in the middle of the screen listing every box in BoxManager's order. A tap on a row
 * closes it and hands that box to the callback. It starts not cancelable: touches outside it go
 * to the screen beneath and Back does not close it, until setCancelable(true).
 */
public class BoxPickerPopup extends PopupWindow implements AdapterView.OnItemClickListener {
	BoxPopAdapter adapter;
	private BoxSelectCallback callback;

	public BoxPickerPopup(Context context) {
		super(LayoutInflater.from(context).inflate(R.layout.layout_popup_box_list, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a background drawable set, outside touches and Back can close the popup once
		// setCancelable(true) is called; older Android versions ignore them without one.
		setBackgroundDrawable(new ColorDrawable());
		adapter = new BoxPopAdapter(context);
		ListView listView = (ListView) getContentView().findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void setCallback(BoxSelectCallback callback) {
		this.callback = callback;
	}

	public void setCancelable(boolean cancelable) {
		setFocusable(cancelable);
		setOutsideTouchable(cancelable);
		// update applies the new focus and outside-touch flags to a popup that is already showing.
		update();
	}

	public void showAt(View anchor) {
		showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dismiss();
		// Requires setCallback to have been called first. The box is looked up by row position
		// after the popup is dismissed.
		callback.onBoxSelected(BoxManager.getInstance().getBoxSummary(position));
	}
}
