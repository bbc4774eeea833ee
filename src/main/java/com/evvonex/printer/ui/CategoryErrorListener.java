package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

/**
 * Handles a failed category request.
 */
class CategoryErrorListener implements Response.ErrorListener {
    final CategoryActivity activity;

    CategoryErrorListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.dismissProgress();
        // A failure on the first page shows prompt 0. A failure on a later page shows
        // a toast, the items already loaded stay, and the next scroll asks for the same page again.
        if (activity.page == 1) {
            activity.promptView.showErrorCode(0);
        } else {
            ToastUtils.showToast(R.string.net_failure);
            activity.page--;
        }
        // Cleared so the user can scroll to try again.
        activity.loading = false;
    }
}
