/*
 * Routes clicks on the cloud print screen to its CloudPrintActivity by view id. Back finishes the
 * activity, and both cart items open ShoppingCartActivity. Minus and plus change the quantity by
 * one, and the size text opens the size popup.
 */
package com.evvonex.printer.ui;

import android.view.View;

import com.evvonex.printer.R;

class CloudPrintClickListener implements View.OnClickListener {
	
	final CloudPrintActivity activity;
	
	CloudPrintClickListener(CloudPrintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_left_back:
				activity.finish();
				break;
				
			// Tapping the popup background undoes what the size text tap set up: it clears the
			// selected state, dismisses the popup and drops the reference.
			case R.id.ll_bg_popup:
				activity.sizeText.setSelected(false);
				activity.sizePopup.dismiss();
				activity.sizePopup = null;
				break;
				
			case R.id.title_right_item:
			case R.id.tv_shopcart:
				activity.startActivityByClass(ShoppingCartActivity.class);
				break;
				
			case R.id.img_minus:
				activity.changeNumber(-1);
				break;
				
			case R.id.img_plus:
				activity.changeNumber(+1);
				break;
				
			case R.id.tv_add_shopcart:
				activity.addToCart();
				break;

			case R.id.tv_size:
				// The size text stays selected until the popup is closed, either through the
				// background tap here or through the back key in CloudPrintKeyListener.
				v.setSelected(true);
				activity.showSizePopup();
				break;
				
			default:
				break;
		}

	}

}
