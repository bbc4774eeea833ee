/*
 * A Volley request that decodes the response body into an object of clazz with Gson and hands it
 * to the listener. Volley calls parseNetworkResponse off the main thread, which builds a success
 * response carrying cache entries from the headers. Volley then calls deliverResponse with the
 * parsed object. Headers and form params given to the constructor are returned to Volley by
 * getHeaders and getParams.
 */
package com.evvonex.printer.util;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    /**
     * Each request owns its own Gson instance, which is used only in parseNetworkResponse.
     */
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final Map<String, String> params;

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param url URL of the request to make
     * @param clazz Relevant class object, for Gson's reflection
     */
    public GsonRequest(int method,String url, Class<T> clazz, Map<String, String> params, Map<String, String> headers,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        Log.i("GsonRequest", url);
        this.clazz = clazz;
        this.listener = listener;
        this.headers = headers;
        this.params = params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The logged text uses the platform default charset. The parsed text below uses the
            // charset named in the response headers, or the header parser's default when none is
            // named.
            Log.i("GsonRequest", new String(response.data));
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(
                    gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both encoding and JSON syntax failures become a ParseError. Volley delivers that to
            // errorListener instead of listener.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this only for a successful parse, on the thread its delivery uses, which is
        // the main thread for a queue from Volley.newRequestQueue.
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Falls back to the superclass value when no headers were given.
        return headers!=null?headers:super.getHeaders();
    }
    @Override
    protected Map<String, String> getParams() {
        // params is returned as passed, including null.
        return params;
    }
}
