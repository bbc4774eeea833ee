/*
 * Pairs a header's view with its payload, which HeaderAdapter serves by position.
 */
package com.evvonex.printer.widget;

import android.view.View;

/**
 * A header of a HeaderGridView: its view and the object getItem returns for it.
 */
class HeaderItem {
	View view;
	Object data;
}
