/*
 * Holds the four child views of one local-file row; FileAdapter stores it in the row's tag so
 * recycled rows skip findViewById.
 */
package com.evvonex.printer.boxprint;

import android.widget.ImageView;
import android.widget.TextView;

class FileViewHolder {
	ImageView logoView;
	public TextView nameView;
	public TextView timeView;
	public TextView sizeView;
	final FileAdapter adapter;

	FileViewHolder(FileAdapter adapter) {
		this.adapter = adapter;
	}
}
