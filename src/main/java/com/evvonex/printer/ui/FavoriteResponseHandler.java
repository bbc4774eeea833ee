/*
 * Logs the reply to a favourite request from the detail screen to standard output; neither success
 * nor failure changes the screen or its state.
 */
package com.evvonex.printer.ui;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class FavoriteResponseHandler extends AsyncHttpResponseHandler {
    final DetailActivity activity;

    FavoriteResponseHandler(DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        System.out.println("fav is failure");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset.
        System.out.println("fav:" + new String(responseBody));
    }
}
