/*
 * Shows short messages either as system toasts on the application context or as TipDialog popups
 * in an activity. All toast methods share one static Toast and cancel the previous one first, so a
 * new message replaces the old one instead of queuing. The message and dialog methods default the
 * style to TipStyle.DEFAULT and the anchor to R.id.ll_toast. They log any exception instead of
 * throwing it.
 */
package com.evvonex.printer.util;

import android.app.Activity;
import android.widget.Toast;

import com.evvonex.printer.App;
import com.evvonex.printer.R;
import com.evvonex.printer.widget.tip.TipDialog;
import com.evvonex.printer.widget.tip.TipStyle;

public class ToastUtils {

	/**
	 * Holds the most recently shown toast, so the next call can cancel it.
	 */
	private static Toast toast = null;
	
	public static void showToast(int resid){
		if(toast != null)
			toast.cancel();		
		toast = Toast.makeText(App.getAppContext(), resid, Toast.LENGTH_SHORT);
		toast.show();		
	}

	public static void showMessage(Activity activity,int content){
		showDialog(activity, content,null,R.id.ll_toast);
	}

	public static void showMessage(Activity activity,int content,int locationId){
		showDialog(activity, content,null,locationId);
	}

	
	public static void showDialog(final Activity activity, int content,TipStyle style,int location) {
		try {
			// A bad resource id makes getString throw. The exception is caught and logged, so no
			// dialog appears.
			TipDialog.make(activity,activity.getString(content),style==null?TipStyle.DEFAULT:style,location).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void showMessage(final Activity activity, String content) {
		showDialog(activity, content,null,R.id.ll_toast);
	}

	public static void showMessage(final Activity activity, String content,int locationId) {
		showDialog(activity, content,null,locationId);
	}
	
	public static void showDialog(final Activity activity, String content,TipStyle style,int location) {
		try {
			// Null content shows nothing. The String toast methods below likewise skip null.
			if(content!=null){
				TipDialog.make(activity,content,style==null?TipStyle.DEFAULT:style,location).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showToast(String info) {

		if(info != null){
			if(toast != null)
				toast.cancel();		
			toast = Toast.makeText(App.getAppContext(), info, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	public static void showLongToast(int resId) {
		if(toast != null)
			toast.cancel();		
		// Same replacement rule as showToast, but with Toast.LENGTH_LONG.
		toast = Toast.makeText(App.getAppContext(), resId, Toast.LENGTH_LONG);
		toast.show();	
	}

	public static void showLongToast(String info) {

		if(info != null){
			if(toast != null)
				toast.cancel();		
			toast = Toast.makeText(App.getAppContext(), info, Toast.LENGTH_LONG);
			toast.show();
		}
}
}
