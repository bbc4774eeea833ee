/*
 * Plain Dialog subclass that passes the given context and theme straight to Dialog.
 */
package com.evvonex.printer.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class CustomAlertDialog extends Dialog {

	public CustomAlertDialog(Context context, int theme) {
		super(context, theme);
	}

}
