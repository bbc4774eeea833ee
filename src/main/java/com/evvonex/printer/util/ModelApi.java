/*
 * Builds backend endpoints for model details, favourites, printing materials and price. Each
 * method packs its arguments into RequestParams and sends them through ApiClient, and responses go
 * to the caller's handler. appendParams rebuilds the full URL a request will hit, so ApiClient can
 * log it.
 */
package com.evvonex.printer.util;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ModelApi {
    /**
     * When encoding is true, only spaces become "%20". Params are joined with "&" if the URL
     * already has "?", and with "?" otherwise. For example, an endpoint ending in "op=getdetail"
     * with model_id 5 becomes "...op=getdetail&model_id=5". Null params, empty params or a bare
     * "?" leave the URL as it is.
     */
    public static String appendParams(boolean encoding, String url, RequestParams params) {
        String result = url;
        if (encoding)
            result = url.replace(" ", "%20");
        if (params != null) {
            String paramStr = params.toString().trim();
            if (!paramStr.equals("") && !paramStr.equals("?")) {
                if (result.contains("?"))
                    result += "&";
                else
                    result += "?";
                result += paramStr;
            }
        }

        return result;
    }

    public static void getModelDetail(int modelId, AsyncHttpResponseHandler responseHandler) {
        String url = "http://m.app-backend.example/api/?act=model&op=getdetail";
        RequestParams params = new RequestParams();
        params.put("model_id", modelId + "");
        ApiClient.sendGet(url, params, responseHandler);
    }

    public static void setFavorite(int modelId, boolean isFav, String token, AsyncHttpResponseHandler responseHandler) {
        String url;
        // isFav selects the add or cancel endpoint. Both are sent as POST with the same model_id
        // and token params.
        if (isFav)
            url = "https://m.app-backend.example/api/?act=favorite&op=add";
        else
            url = "https://m.app-backend.example/api/?act=favorite&op=cancel";
        RequestParams params = new RequestParams();
        params.put("model_id", modelId + "");
        params.put("token", token);
        ApiClient.sendPost(url, params, responseHandler);
    }

    public static void getMaterials(AsyncHttpResponseHandler responseHandler) {
        String url = "http://m.app-backend.example/api/?act=yundayin&op=getmaterials";
        ApiClient.sendGet(url, null, responseHandler);
    }

    /*
     * 查询打印价格
     */
    public static void getPrice(int modelId, AsyncHttpResponseHandler responseHandler) {
        String url = "http://m.app-backend.example/api/?act=yundayin&op=getprice";
        RequestParams params = new RequestParams();
        params.put("model_id", modelId + "");

        ApiClient.sendGet(url, params, responseHandler);
    }
}
