/*
 * Holds one app-wide Volley queue, created when the class first loads. addRequest attaches a
 * non-null tag, so requests can later be cancelled by tag.
 */
package com.evvonex.printer.util;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evvonex.printer.App;

public class RequestHelper {
	public static RequestQueue requestQueue = Volley.newRequestQueue(App
			.getAppContext());

	public static void addRequest(Request<?> request, Object tag) {
		if (tag != null)
			request.setTag(tag);
		
		requestQueue.add(request);
	}
}
