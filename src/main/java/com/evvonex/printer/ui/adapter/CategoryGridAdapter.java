/*
 * Fills a grid with category names from a caller-supplied list, one text cell per item. Cells are
 * inflated once and keep their title view in a CategoryViewHolder tag.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.CategoryItem;

import java.util.List;

/**
 * 分类列表填充
 */
public class CategoryGridAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryItem> items;

    public CategoryGridAdapter(Context context, List<CategoryItem> categoryItems) {
        this.context = context;
        items = categoryItems;
    }

    @Override
    public int getCount() {
        // Count is capped at six: a list of 9 gives 6 cells and a list of 4 gives 4, so only the
        // first six entries are ever shown.
        int count = items.size();
        return count <= 6 ? count : 6;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_grid_category, null);
            holder = new CategoryViewHolder(this);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_list_title);

            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        // Positions stay below the capped count, so this lookup never reaches past the end of the
        // list.
        CategoryItem item = items.get(position);
        holder.titleView.setText(item.name);

        return convertView;
    }
}
