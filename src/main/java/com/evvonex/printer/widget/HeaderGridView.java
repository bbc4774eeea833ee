/*
 * A grid view that keeps child clipping off. When header items exist, it wraps the given adapter
 * in a HeaderAdapter and passes the current column count to it after each measure.
 */
package com.evvonex.printer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class HeaderGridView extends GridView {
	private ArrayList<HeaderItem> headers = new ArrayList<HeaderItem>();
	
	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		disableClipChildren();
	}
	
	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableClipChildren();
	}
	
	private void disableClipChildren(){
		// Calls the parent directly because this class's own setClipChildren ignores every call.
		super.setClipChildren(false);
	}
	
	// clipping stays disabled
	@Override
	public void setClipChildren(boolean clipChildren) {}
	
	public int getHeaderViewCount(){
		return headers.size();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ListAdapter adapter = this.getAdapter();
		// The column count is only settled after super.onMeasure, so it is passed on at every
		// measure pass.
		if(adapter != null && adapter instanceof HeaderAdapter){
			((HeaderAdapter)adapter).setNumColumns(getNumColumns());
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if(headers.size() > 0){
			HeaderAdapter headerAdapter = new HeaderAdapter(headers, adapter);
			int numColumns = getNumColumns();
			// A count of 1 or less is not passed here; onMeasure sets it later.
			if (numColumns > 1) {
				headerAdapter.setNumColumns(numColumns);
			}
			super.setAdapter(headerAdapter);
		}else{
			super.setAdapter(adapter);
		}
	}
}
