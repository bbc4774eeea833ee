/*
 * Reads the version check reply. When code is 0, it passes data.version to checkVersion; JSON
 * errors are only printed.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SplashVersionResponseListener implements Response.Listener<String> {
	final SplashActivity activity;

	SplashVersionResponseListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getInt("code") == 0) {
				String newVersion = jsonObject.getJSONObject("data").getString("version");
				if (newVersion != null) {
					activity.checkVersion(newVersion);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// jumpToMain runs after the try block, so the splash moves on after success, after any
		// other code and after malformed JSON alike.
		activity.jumpToMain();
	}
}
