/*
 * Stores the received category list on HomeFragment when the reply code is 1; any other code
 * leaves the current list untouched. Popups opened afterwards build their grid from the new list.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.evvonex.printer.data.CategoryItem.CategoryListData;

class CategoryResponseListener implements Response.Listener<CategoryListData> {
    private final HomeFragment owner;

    CategoryResponseListener(HomeFragment owner) {
        this.owner = owner;

    }

    @Override
    public void onResponse(CategoryListData response) {
        if(response.code == 1) {
            this.owner.categories = response.data;
        }
    }
}
