/*
 * Wraps a ListAdapter so a grid can show fixed header rows above its items. Every position is
 * shifted by the header position count before the wrapped adapter is asked about it. That count is
 * headers.size() times numColumns, so numColumns must match the grid's column count or the rows
 * shift. Header cells have id -1, a view type the grid does not recycle and a disabled state.
 * Observers, stable ids and the view type count all come from the wrapped adapter.
 */
package com.evvonex.printer.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Puts the headers before the wrapped adapter's items. Each header takes a whole row: its view in
 * the first column and invisible placeholders of the same height in the others, so the wrapped
 * items start on the row after the last header. A null wrapped adapter counts as empty.
 */
class HeaderAdapter implements ListAdapter {
	private ArrayList<HeaderItem> headers;
	private ListAdapter adapter;
	/**
	 * Defaults to 1, where each header is a single position with no placeholders.
	 */
	private int numColumns = 1;

	HeaderAdapter(ArrayList<HeaderItem> headers, ListAdapter adapter) {
		this.headers = headers;
		this.adapter = adapter;
	}

	void setNumColumns(int numColumns) {
		this.numColumns = numColumns;
	}

	/**
	 * Grid positions taken by headers; with 2 headers and 3 columns this is 6, so item 0 of the
	 * wrapped adapter sits at position 6.
	 */
	private int getHeaderPositions() {
		return headers.size() * numColumns;
	}

	@Override
	public int getCount() {
		int count = getHeaderPositions();
		if (adapter != null) {
			count += adapter.getCount();
		}
		return count;
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}

	@Override
	public Object getItem(int position) {
		int headerPositions = getHeaderPositions();
		if (position < headerPositions) {
			// Only the first column of a header row carries the header's data; with 3 columns,
			// position 4 is column 1 of header 1 and returns null.
			if (position % numColumns == 0) {
				return headers.get(position / numColumns).data;
			}
			return null;
		}
		return adapter.getItem(position - headerPositions);
	}

	@Override
	public long getItemId(int position) {
		int headerPositions = getHeaderPositions();
		if (position < headerPositions) {
			// Every header position, placeholder or not, reports -1 as its id.
			return -1;
		}
		return adapter.getItemId(position - headerPositions);
	}

	@Override
	public boolean hasStableIds() {
		return adapter != null && adapter.hasStableIds();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int headerPositions = getHeaderPositions();
		if (position < headerPositions) {
			View headerView = headers.get(position / numColumns).view;
			if (position % numColumns == 0) {
				return headerView;
			}
			// A new placeholder is built on every call, because convertView is not used for header
			// positions.
			View placeholder = new View(parent.getContext());
			placeholder.setVisibility(View.INVISIBLE);
			// The placeholder takes the header's current height so the row lines up; before the
			// header has been laid out, getHeight gives 0.
			placeholder.setMinimumHeight(headerView.getHeight());
			return placeholder;
		}
		return adapter.getView(position - headerPositions, convertView, parent);
	}

	/**
	 * Header rows are never recycled into item views.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position < getHeaderPositions()) {
			return AdapterView.ITEM_VIEW_TYPE_IGNORE;
		}
		return adapter.getItemViewType(position - getHeaderPositions());
	}

	@Override
	public int getViewTypeCount() {
		// Headers add no view type because they use ITEM_VIEW_TYPE_IGNORE; with no wrapped
		// adapter, 1 is the smallest count Android accepts.
		if (adapter == null) {
			return 1;
		}
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Any header makes this false, since header positions are disabled; with no headers, the
		// answer is the wrapped adapter's, or true when there is none.
		return headers.size() == 0 && (adapter == null || adapter.areAllItemsEnabled());
	}

	@Override
	public boolean isEnabled(int position) {
		int headerPositions = getHeaderPositions();
		if (position < headerPositions) {
			// Header cells are disabled, so they cannot be clicked or selected as items.
			return false;
		}
		return adapter.isEnabled(position - headerPositions);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Observers go straight to the wrapped adapter, so its data changes refresh the grid;
		// changes to the header list itself notify no one.
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
