/*
 * Handles a tap in the category popup: it closes the popup, takes the category at the tapped
 * position from the home fragment's list, and opens CategoryActivity with that item under the
 * "category" extra.
 */
package com.evvonex.printer.boxprint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvonex.printer.data.CategoryItem;
import com.evvonex.printer.ui.CategoryActivity;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    CategoryItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        fragment.categoryPopup.dismiss();
        CategoryItem item = fragment.categories.get(position);
        Intent intent = new Intent(fragment.context, CategoryActivity.class);
        intent.putExtra("category", item);
        fragment.context.startActivity(intent);
    }
}
