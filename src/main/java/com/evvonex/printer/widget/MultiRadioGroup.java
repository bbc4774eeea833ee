/*
 * A vertical LinearLayout that acts as one radio group over RadioButtons placed directly in it or
 * one level down inside nested LinearLayouts. addView hooks a touch listener on each such button
 * as it is added. uncheckOthers clears every button at both levels except one, and the chosen id
 * lives in checkedId through setCheckedId. init registers a wrapping hierarchy listener with the
 * parent class, and the overridden setOnHierarchyChangeListener stores a caller's listener inside
 * that wrapper instead of replacing it.
 */
package com.evvonex.printer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.content.res.TypedArray;

public class MultiRadioGroup extends LinearLayout {
	// holds the checked id; the selection is empty by default
	int checkedId = View.NO_ID;
	/**
	 * Set through setOnCheckedChangeListener and null until then.
	 */
	CheckedListener checkedChangeListener;
	boolean restoring = false;
	/**
	 * Built once in init with a reference to this group.
	 */
	CompoundButton.OnCheckedChangeListener checkListener;
	private HierarchyListener hierarchyListener;

	public MultiRadioGroup(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		init();
	}

	public MultiRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		checkedId = View.NO_ID;
		setOrientation(LinearLayout.VERTICAL);
		init();
	}
	
	private void init(){
		checkListener = new CheckChangeListener(this);
		hierarchyListener = new HierarchyListener(this);
		// Calls super so the wrapper is registered with LinearLayout, since this class's own
		// override only stores into the wrapper.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}

	final void setChildChecked(int id, boolean checked) {
		// findViewById searches the whole subtree, so nested buttons are found too; a match that
		// is not a RadioButton is ignored.
		View target = this.findViewById(id);
		if (target != null && target instanceof RadioButton) {
			((RadioButton) target).setChecked(checked);
		}
	}

	// if not the specified one, uncheck all the radio buttons in the group
	final void uncheckOthers(RadioButton btn) {
		// Passing null unchecks every button, since no child equals null.
		int childCount = this.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = this.getChildAt(i);
			if (view instanceof RadioButton) {
				if (view != btn)
					((RadioButton) view).setChecked(false);
			}else if(view instanceof LinearLayout){
				// Only one nesting level is searched, so buttons deeper down are left as they are.
				int nestCount = ((LinearLayout) view).getChildCount();
				for(int j=0; j<nestCount; j++){
					View child = ((LinearLayout) view).getChildAt(j);
					if(child instanceof RadioButton){
						RadioButton radioBtn = (RadioButton)child;
						if(radioBtn != btn)
							radioBtn.setChecked(false);
					}
				}
			}
		}
	}

	final void setCheckedId(int id) {
		checkedId = id;
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	public void addView(View child, int index,
			android.view.ViewGroup.LayoutParams params) {
		// Direct buttons get ItemTouchListener and nested ones get ChildTouchListener.
		if (child instanceof RadioButton) {
			((RadioButton) child).setOnTouchListener(new ItemTouchListener(this, child));
		}else if(child instanceof LinearLayout){
			// The nested layout is scanned once, when it is added, so buttons put into it
			// afterwards get no touch listener.
			int childCount = ((LinearLayout)child).getChildCount();
			for(int i=0; i<childCount; i++){
				View nestChild = ((LinearLayout)child).getChildAt(i);
				if(nestChild instanceof RadioButton){
					RadioButton radioBtn = (RadioButton)nestChild;
					radioBtn.setOnTouchListener(new ChildTouchListener(this, radioBtn));
				}
			}
		}
		super.addView(child, index, params);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		// Children added without params wrap their content in both directions.
		return new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}

	/**
	 * View.NO_ID means nothing is checked.
	 */
	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// checkedId starts at NO_ID and changes only through setCheckedId, so this runs only if an id
		// was set before inflation finished. restoring is true only while that button is
		// re-checked.
		int id = checkedId;
		if (id != View.NO_ID) {
			restoring = true;
			setChildChecked(id, true);
			restoring = false;
			setCheckedId(id);
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		// Accessibility services see this group's class name instead of LinearLayout's.
		event.setClassName(MultiRadioGroup.class.getName());
	}

	@Override
	@SuppressLint("NewApi")
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(MultiRadioGroup.class.getName());
	}

	public void setOnCheckedChangeListener(CheckedListener listener) {
		checkedChangeListener = listener;
	}

	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// The wrapper stays registered with the parent and forwards to whatever listener is stored
		// here.
		hierarchyListener.listener = listener;
	}

	public static class LayoutParams extends LinearLayout.LayoutParams {

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		// missing width or height falls back to wrap_content
		@Override
		protected void setBaseAttributes(TypedArray a,
				int widthAttr, int heightAttr) {

			if (a.hasValue(widthAttr)) {
				// Example: a child with only layout_width set keeps that width and gets a
				// WRAP_CONTENT height.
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
}
