/*
 * Turns a JSON reply whose data object maps keys to string arrays into a map of string lists. It
 * stores that map in the static ConnResultFragment.printerCache, shared by every instance, and
 * then calls fetchPrinterConfig. A nonzero code or any JSON error calls showError instead.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ConfigMapListener implements Response.Listener<JSONObject> {
    final ConnResultFragment setupFragment;

    ConfigMapListener(ConnResultFragment fragment) {
        setupFragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing code or data field, or a value that is not an array, throws JSONException
            // and ends in showError before anything is cached.
            if (response.getInt("code") == 0) {
                Map<String, List<String>> data = new HashMap<String, List<String>>();
                JSONObject dataObject = response.getJSONObject("data");
                for (Iterator iterator = dataObject.keys(); iterator.hasNext(); ) { // 遍历key
                    String key = (String) iterator.next();
                    JSONArray arr = dataObject.getJSONArray(key);
                    List<String> values = new ArrayList<String>();
                    for (int i = 0; i < arr.length(); i++) {
                        values.add(arr.getString(i));
                    }
                    data.put(key, values);
                }
                // 缓存打印机配置信息列表
                ConnResultFragment.printerCache = data;
                // The cache is assigned first, so it is in place when fetchPrinterConfig runs.
                setupFragment.fetchPrinterConfig();
            } else {
                setupFragment.showError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            setupFragment.showError();
        }

    }

}
