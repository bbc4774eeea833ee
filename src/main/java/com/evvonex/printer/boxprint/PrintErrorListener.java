/*
 * Error callback for a print command request on BoxPrintFragment: it prints a failure line and
 * hides the loading indicator, and does nothing else with the error.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PrintErrorListener implements Response.ErrorListener {
	final BoxPrintFragment owner;

	PrintErrorListener(BoxPrintFragment owner) {
		this.owner = owner;
	}

	public void onErrorResponse(VolleyError error) {
		System.out.println("printCmd failure");
		owner.hideLoading();
	}
}
