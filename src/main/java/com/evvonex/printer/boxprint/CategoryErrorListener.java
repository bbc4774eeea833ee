/*
 * Handles a failed category request by only printing the stack trace. The fragment keeps whatever
 * category list it already holds, initially the empty one from initCategories.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener {
    private final HomeFragment owner;

    CategoryErrorListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
