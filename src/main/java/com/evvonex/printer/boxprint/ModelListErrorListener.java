package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

/**
 * Failure of a grid page request.
 */
class ModelListErrorListener implements Response.ErrorListener {
    final ModelGridFragment fragment;

    ModelListErrorListener(ModelGridFragment modelGridFragment) {
        fragment = modelGridFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        fragment.hideLoading();
        // A failure on page 1 shows the full error prompt with its retry. Later pages keep the
        // loaded items, toast, and step back so the next scroll asks for the same page again.
        if (fragment.page == 1) {
            fragment.showErrorPrompt(0);
        } else {
            ToastUtils.showToast(R.string.net_failure);
            fragment.page--;
        }
        // Cleared so a later scroll can try again.
        fragment.loading = false;
    }
}
