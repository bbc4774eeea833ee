/*
 * Volley error callback for reportProgressDone. The error is not read, and AddBoxActivity.changing
 * is left as it was, since only a code-0 reply clears it.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed progress report shows the same error result as a non-zero code.
 */
class ProgressDoneErrorListener implements Response.ErrorListener {
    
    final ConnResultFragment fragment;

    ProgressDoneErrorListener(ConnResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showError();
    }
}
