/*
 * List click handler that returns the tapped row's position as an int extra with RESULT_OK and
 * then closes the screen.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Choose mode only: the tapped address's position goes back to the order screen as
 * "change_address", and the list closes.
 */
class ManageAddressItemClickListener implements AdapterView.OnItemClickListener {
	final ManageAddressActivity activity;

	ManageAddressItemClickListener(ManageAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// The list position is sent, not the row id, so the receiver must index into the same
		// address order that the list shows.
		data.putExtra("change_address", position);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
