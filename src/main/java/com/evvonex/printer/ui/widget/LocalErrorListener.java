/*
 * Logs the stack trace of a failed direct request to the box; no message is shown and the panel is
 * unchanged.
 */
package com.evvonex.printer.ui.widget;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LocalErrorListener implements Response.ErrorListener {
	final DebugPanel panel;
	
	LocalErrorListener(DebugPanel panel){
		this.panel = panel;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}

}
