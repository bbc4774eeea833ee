package com.evvonex.printer.util;

import com.loopj.android.a.a_2;
import com.loopj.android.a.g;
import com.loopj.android.a.y;

public class ApiClient {
    /**
     * One client is shared by every call in the app.
     */
    private static final a_2 client = new a_2();

    public static void sendGet(String url, y params, g responseHandler) {
        // The printed URL is built with appendParams; the client receives the raw url and params.
        System.out.println(ModelApi.appendParams(true, url, params));
        client.a(true);
        client.a(url, params, responseHandler);
    }

    public static void sendPost(String url, y params, g responseHandler) {
        Logger.log("AsyUtil", ModelApi.appendParams(true, url, params));
        client.a(true);
        client.b(url, params, responseHandler);
    }
}
