/*
 * Supplies the print dialog's two pages, which are inflated once in the constructor and reused
 * whenever the pager adds or removes them. Each time a page is attached, its view is handed back
 * to PrintDialog: page 0 binds its radio groups and page 1 fills its list of basic items.
 */
package com.evvonex.printer.ui.model;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evvonex.printer.R;

import java.util.ArrayList;
import java.util.List;

class DialogPagerAdapter extends PagerAdapter {
    final PrintDialog dialog;
    /**
     * Index 0 is the radio group page and index 1 the item list page; getCount follows this size.
     */
    private List<View> pages = new ArrayList<>();

    public DialogPagerAdapter(PrintDialog dialog) {
        this.dialog = dialog;
        pages.add(ViewGroup.inflate(dialog.context, R.layout.layout_dialog_print_page_1, null));
        pages.add(ViewGroup.inflate(dialog.context, R.layout.layout_dialog_print_page_2, null));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page objects are the views themselves, so an identity comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int p, Object object) {
        container.removeView(pages.get(p));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int p) {
        View view = pages.get(p);

        container.addView(view);
        // Binding happens here rather than in the constructor, so the radio group fields stay null
        // until page 0 is first attached.
        if (p == 0) {
            dialog.bindRadioGroups(view);
        } else {
            dialog.initBasicItems(view);
        }
        return view;
    }
}
