/*
 * Turns a checked material radio id from the custom MultiRadioGroup into a number from 1 to 6 and
 * stores it as material_type in CloudPrintActivity's cart info.
 */
package com.evvonex.printer.ui;

import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;
import com.evvonex.printer.widget.CheckedListener;
import com.evvonex.printer.widget.MultiRadioGroup;

class CloudPrintMaterialListener implements CheckedListener {
	
	final CloudPrintActivity activity;
	
	CloudPrintMaterialListener(CloudPrintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
		int type;
		// Shows the raw checked id as a toast on every change.
		ToastUtils.showToast("" + checkedId);
		switch (checkedId) {
		case R.id.rb_material1:
			type = 1;
			break;
		case R.id.rb_material2:
			type = 2;
			break;
		case R.id.rb_material3:
			type = 3;
			break;
		case R.id.rb_material4:
			type = 4;
			break;
		case R.id.rb_material5:
			type = 5;
			break;
		// Any id other than rb_material1 to rb_material5 becomes type 6. For example, rb_material3
		// gives 3, while an unlisted id gives 6.
		default:
			type = 6;
			break;
		}
		
		activity.cartInfo.material_type = type;
	}

}
