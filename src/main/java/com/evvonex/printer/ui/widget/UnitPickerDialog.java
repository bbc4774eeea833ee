/*
 * Shows three step rows with check marks, keeps the chosen step code in a field and hands it back
 * through a UnitChangeCallback. The constructor inflates the layout, wires all five clickable
 * views to onClick and calls setUnit, so the first mark matches the code passed in. A row click
 * only calls setUnit again, so nothing is reported until Confirm. The listener has to be set
 * through setOnUnitChangeListener before Confirm is pressed.
 */
package com.evvonex.printer.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evvonex.printer.R;

/**
 * Lets the user pick a jog step: rows 1 to 3 are 0.1mm, 1mm and 10mm, the step codes
 * DebugPrinterActivity uses. The picked row is marked; Confirm reports the picker type and the
 * code to the listener, Cancel closes without reporting.
 */
public class UnitPickerDialog extends Dialog implements View.OnClickListener {
	/**
	 * Picker type given by the caller; row clicks pass it through unchanged, so Confirm reports
	 * the same type the dialog was opened with.
	 */
	private int type;
	/**
	 * Step code now marked, 1 to 3 when set by a row click; Confirm reports this value.
	 */
	private int unit;
	private UnitChangeCallback listener;
	/**
	 * Check-mark images for rows 1 to 3, indexed by step code minus one.
	 */
	private ImageView[] marks = new ImageView[3];

	public UnitPickerDialog(Context context, int type, int val) {
		super(context, R.style.mystyle);
		setContentView(R.layout.dialog_unit_picker);
		marks[0] = (ImageView) findViewById(R.id.ivUnit1);
		marks[1] = (ImageView) findViewById(R.id.ivUnit2);
		marks[2] = (ImageView) findViewById(R.id.ivUnit3);
		findViewById(R.id.tvUnit1).setOnClickListener(this);
		findViewById(R.id.tvUnit2).setOnClickListener(this);
		findViewById(R.id.tvUnit3).setOnClickListener(this);
		findViewById(R.id.tvConfirm).setOnClickListener(this);
		findViewById(R.id.tvCancel).setOnClickListener(this);
		setUnit(type, val);
	}

	public void setOnUnitChangeListener(UnitChangeCallback listener) {
		this.listener = listener;
	}

	/**
	 * Sets the picker type reported on Confirm and marks the row of step code val.
	 */
	public void setUnit(int type, int val) {
		this.type = type;
		this.unit = val;
		// Only the mark whose index plus one equals val is shown; for example, val 2 shows
		// marks[1] and hides marks[0] and marks[2]. A val outside 1 to 3 hides all three marks but
		// is still stored and reported on Confirm.
		for (int i = 0; i < marks.length; i++) {
			marks[i].setVisibility(i + 1 == val ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvUnit1:
				setUnit(type, 1);
				break;
			case R.id.tvUnit2:
				setUnit(type, 2);
				break;
			case R.id.tvUnit3:
				setUnit(type, 3);
				break;
			case R.id.tvConfirm:
				// The listener is told first and the dialog closed after, so the callback runs
				// while the dialog is still showing.
				listener.onUnitChanged(type, unit);
				dismiss();
				break;
			case R.id.tvCancel:
				dismiss();
				break;
		}
	}
}
