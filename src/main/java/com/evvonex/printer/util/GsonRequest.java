package com.evvonex.printer.util;

import android.util.Log;

import com.android.volley.p;
import com.android.volley.t;
import com.android.volley.u;
import com.android.volley.v;
import com.google.gson.aa;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Parses the response body as JSON into clazz with Gson and passes the result to listener. headers
 * and params may be null.
 */
public class GsonRequest<T> extends p<T> {
    private final com.google.gson.j gson = new com.google.gson.j();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final v<T> listener;
    private final Map<String, String> params;

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param url URL of the request to make
     * @param clazz Relevant class object, for Gson's reflection
     */
    public GsonRequest(int method,String url, Class<T> clazz, Map<String, String> headers, Map<String, String> params,
            v<T> listener, u errorListener) {
        super(method, url, errorListener);
        Log.i("GsonRequest", url);
        this.clazz = clazz;
        this.listener = listener;
        this.headers = headers;
        this.params = params;
    }

    @Override
    protected t<T> a(com.android.volley.m response) {
        try {
            // This log decodes the body with the platform default charset. The parse below uses
            // the charset taken from the response.
            Log.i("GsonRequest", new String(response.b));
            String json = new String(
                    response.b,
                    com.android.volley.toolbox.h.a(response.c));
            return t.a(
                    gson.a(json, clazz),
                    com.android.volley.toolbox.h.a(response));
        } catch (UnsupportedEncodingException e) {
            return t.a(new com.android.volley.o(e));
        } catch (aa e) {
            return t.a(new com.android.volley.o(e));
        }
    }

    @Override
    protected void b(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> h() {
        // Falls back to the superclass value when no params were given.
        return params!=null?params:super.h();
    }
    @Override
    protected Map<String, String> m() {
        // headers is returned as passed, including null.
        return headers;
    }
}
