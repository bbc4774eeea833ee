package com.evvonex.printer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The override below falls back to WRAP_CONTENT. Without it, a child missing layout_width or
 * layout_height in XML would make inflation throw.
 */
public class MultiRadioGroup$LayoutParams extends LinearLayout.LayoutParams {

	public MultiRadioGroup$LayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public MultiRadioGroup$LayoutParams(int w, int h) {
		super(w, h);
	}

	// missing width or height falls back to wrap_content
	@Override
	protected void setBaseAttributes(TypedArray a,
			int widthAttr, int heightAttr) {

		if (a.hasValue(widthAttr)) {
			width = a.getLayoutDimension(widthAttr, "layout_width");
		} else {
			width = WRAP_CONTENT;
		}

		if (a.hasValue(heightAttr)) {
			height = a.getLayoutDimension(heightAttr, "layout_height");
		} else {
			height = WRAP_CONTENT;
		}
	}

}
