/*
 * Handles the three debug panel buttons: add and sub change the panel's value and its shown text
 * in place, and ok hides the panel and sends the value.
 */
package com.evvonex.printer.ui.widget;

import android.view.View;

import com.evvonex.printer.R;

class DebugClickListener implements View.OnClickListener {
	final DebugPanel panel;
	
	DebugClickListener(DebugPanel panel){
		this.panel = panel;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_debug_add:
			// Add has no upper bound, and the pre-increment changes the field before it is shown.
			panel.valueView.setText(""+(++panel.value));
			break;
		case R.id.btn_debug_sub:
			// speed may not go below 10, temperature not below 0
			if(panel.mode == 2){
				// Example in mode 2: at 10, 10-1 is 9, so the value stays 10.
				if(panel.value-1 >= 10)
					panel.value--;
			}else{
				if(panel.value-1 >= 0)
					panel.value--;
			}
			panel.valueView.setText(""+panel.value);
			break;
		case R.id.btn_debug_ok:
			panel.hide();
			panel.submit();
			break;
		}
	}

}
