/*
 * Logs the stack trace of a failed cloud debug request; nothing on screen changes and the panel is
 * not touched.
 */
package com.evvonex.printer.ui.widget;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DebugErrorListener implements Response.ErrorListener {
	final DebugPanel panel;
	
	DebugErrorListener(DebugPanel panel){
		this.panel = panel;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
	
}
