/*
 * Handles a category page response: when items arrive it sets the footer to either last page or
 * more to come, hands the items to the adapter and redraws.
 */
package com.evvonex.printer.ui;

import com.android.volley.Response;
import com.evvonex.printer.data.ModelSummary;

class CategoryModelListListener implements Response.Listener<ModelSummary.ModelListData> {
    final CategoryActivity activity;

    CategoryModelListListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ModelSummary.ModelListData listData) {
        // Any code other than 1 shows prompt 1. An empty list shows prompt 2.
        if (listData.code == 1) {
            if (listData.data.list.size() > 0) {

                // Equal numbers mark the last page, e.g. page 3 of total_page 3, so reachedEnd
                // stops further loads.
                if (listData.data.page == listData.data.total_page) {
                    activity.adapter.setFooterState(false, true);
                    activity.reachedEnd = true;
                } else {
                    activity.adapter.setLoading(false);
                }

                activity.adapter.setItems(listData.data.list);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.promptView.showErrorCode(2);
            }
        } else {
            activity.promptView.showErrorCode(1);
        }
        // Both are reset on every branch, so a failed or empty page does not leave loading stuck.
        activity.loading = false;
        activity.dismissProgress();
    }
}
