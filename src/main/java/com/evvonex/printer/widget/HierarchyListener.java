/*
 * Keeps the group's checked-state listener attached to exactly its direct RadioButton children as
 * they are added or removed. The listener field still lets a caller observe every hierarchy
 * change.
 */
package com.evvonex.printer.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * The group's own hierarchy listener: a RadioButton added as a direct child gets an id if it has
 * none and the group's checkListener; a removed one loses it. Each event is then passed on to the
 * caller's listener, if one was set.
 */
class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
	final MultiRadioGroup group;
	/**
	 * Caller's own listener; when it is null, events are not passed on.
	 */
	ViewGroup.OnHierarchyChangeListener listener;

	HierarchyListener(MultiRadioGroup group) {
		this.group = group;
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		// The parent check limits wiring to children of this group itself.
		if (parent == group && child instanceof RadioButton) {
			// An id is needed because the group tracks the checked button by id; an id the layout
			// already gave is kept.
			if (child.getId() == View.NO_ID) {
				child.setId(View.generateViewId());
			}
			((RadioButton) child).setOnCheckedChangeListener(group.checkListener);
		}
		if (listener != null) {
			listener.onChildViewAdded(parent, child);
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		// Clearing the checked listener stops a removed button from changing the group's
		// selection.
		if (parent == group && child instanceof RadioButton) {
			((RadioButton) child).setOnCheckedChangeListener(null);
		}
		if (listener != null) {
			listener.onChildViewRemoved(parent, child);
		}
	}
}
