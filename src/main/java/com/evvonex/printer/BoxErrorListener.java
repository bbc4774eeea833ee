/*
 * Error callback for box state requests. It only prints the stack trace, so a failed fetch leaves
 * localBoxes as it was.
 */
package com.evvonex.printer;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BoxErrorListener implements Response.ErrorListener {
    final App app;

    BoxErrorListener(App app) {
        this.app = app;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        error.printStackTrace();
    }
}
