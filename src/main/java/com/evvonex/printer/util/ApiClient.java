/*
 * Sends GET and POST requests through one shared AsyncHttpClient, and results reach the caller's
 * handler asynchronously. Before each request, the full URL built by ModelApi.appendParams is
 * logged.
 */
package com.evvonex.printer.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ApiClient {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void sendGet(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // GET logs to standard output, while POST goes through Logger.log, which prints nothing.
        System.out.println(ModelApi.appendParams(true, url, params));
        client.setURLEncodingEnabled(true);
        client.get(url, params, responseHandler);
    }

    public static void sendPost(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        Logger.log("AsyUtil", ModelApi.appendParams(true, url, params));
        client.setURLEncodingEnabled(true);
        client.post(url, params, responseHandler);
    }
}
