package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.data.ModelSummary.ModelListData;
import com.evvonex.printer.util.ToastUtils;

/**
 * Appends one fetched page to the grid and updates the paging state.
 */
class ModelListResponseListener implements Response.Listener<ModelListData> {
    final ModelGridFragment fragment;

    ModelListResponseListener(ModelGridFragment modelGridFragment) {
        fragment = modelGridFragment;
    }

    public void handleResponse(ModelListData data) {
        fragment.hideLoading();

        // Any code other than 1 shows a toast and adds no items; a later page steps back, as on a
        // network failure, so the next scroll asks for the same page again.
        if (data.code == 1) {
            // When the server's page equals total_page, the footer switches to its end state and
            // no more pages are fetched. Example: page 5 of total_page 5.
            if (data.data.page == data.data.total_page) {
                fragment.adapter.setLoadState(false, true);
                fragment.lastPage = true;
            } else {
                fragment.adapter.setLoadingMore(false);
            }
            // Items are appended to those already shown, never replacing them.
            fragment.adapter.addItems(data.data.list);
            fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(R.string.get_data_failure);
            if (fragment.page > 1) {
                fragment.page--;
            }
        }
        // Cleared on every response so the scroll listener can request again.
        fragment.loading = false;
    }

	@Override
	public void onResponse(ModelListData response) {
		handleResponse(response);
	}
}
