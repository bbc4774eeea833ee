/*
 * Adapter for SelectDialog that shows each string in an item_select_data row, reusing recycled
 * rows through an ItemViewHolder in the row tag.
 */
package com.evvonex.printer.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonex.printer.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

	final SelectDialog dialog;
	private Context context;
	private List<String> items;

	/**
	 * The list is kept by reference, so caller changes show after notifyDataSetChanged.
	 */
	public StringListAdapter(SelectDialog dialog, Context c, List itemList) {
		this.dialog = dialog;
		this.context = c;
		this.items = itemList;
	}

	public String getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are unique only within the current list order.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ItemViewHolder holder;
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.item_select_data, null);

			holder = new ItemViewHolder(this);
			holder.label = (TextView) v.findViewById(R.id.tv_item_select_data);
			v.setTag(holder);
		} else {
			holder = (ItemViewHolder) v.getTag();
		}
		// Set on every call so a recycled row never keeps its previous text.
		holder.label.setText(getItemAt(position));

		return v;
	}
}
