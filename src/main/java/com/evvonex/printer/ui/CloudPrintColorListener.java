/*
 * Maps checked radio ids on the cloud print screen to numbered choices on CloudPrintActivity. The
 * six rb_color1x buttons set material colour 1 to 6, and the six rb_color2x buttons set cover
 * colour 1 to 6. rb_solid1 sets solid type 1.
 */
package com.evvonex.printer.ui;

import android.widget.RadioGroup;

import com.evvonex.printer.R;

class CloudPrintColorListener implements RadioGroup.OnCheckedChangeListener {
	
	final CloudPrintActivity activity;
	
	CloudPrintColorListener(CloudPrintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			
		case R.id.rb_color11:
			activity.setColorMaterial(1);
			break;
		case R.id.rb_color12: 
			activity.setColorMaterial(2);
			break;
		case R.id.rb_color13: 
			activity.setColorMaterial(3);
			break;
		case R.id.rb_color14: 
			activity.setColorMaterial(4);
			break;
		case R.id.rb_color15: 
			activity.setColorMaterial(5);
			break;
		case R.id.rb_color16:
			activity.setColorMaterial(6);
			break;
			
		case R.id.rb_color21:
			activity.setColorCover(1);
			break;
		case R.id.rb_color22: 
			activity.setColorCover(2);
			break;
		case R.id.rb_color23: 
			activity.setColorCover(3);
			break;
		case R.id.rb_color24: 
			activity.setColorCover(4);
			break;
		case R.id.rb_color25: 
			activity.setColorCover(5);
			break;
		case R.id.rb_color26:
			activity.setColorCover(6);
			break;
			
		case R.id.rb_solid1:
			activity.setSolidType(1);
			break;
		
		// Any id not listed above falls through to solid type 2, including -1 when a group is
		// cleared. This listener therefore suits only groups whose remaining buttons mean that
		// type.
		default:
			activity.setSolidType(2);
			break;
		}
	}

}
