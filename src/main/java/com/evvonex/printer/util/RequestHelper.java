package com.evvonex.printer.util;

import com.android.volley.p;
import com.android.volley.s;
import com.android.volley.toolbox.aa;
import com.evvonex.printer.App;

public class RequestHelper {
	/**
	 * Created when the class loads, so App.getAppContext() must already be available at first use.
	 */
	public static s requestQueue = aa.a(App
			.getAppContext());

	public static void addRequest(p<?> request, Object tag) {
		// The tag is applied only when it is non-null.
		if (tag != null)
			request.a(tag);
		
		requestQueue.a(request);
	}
}
