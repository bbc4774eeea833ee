/*
 * List adapter for the local-files screen that reads straight from the owner fragment's fileItems,
 * so its count and rows follow that list after each notifyDataSetChanged. Rows are recycled
 * through a FileViewHolder kept in the view tag, and each row shows a type icon, the file name, a
 * formatted modification time and a formatted size.
 */
package com.evvonex.printer.boxprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.util.CacheUtils;
import com.evvonex.printer.util.CommonUtils;

class FileAdapter extends BaseAdapter {
	final ModelFileFragment owner;

	FileAdapter(ModelFileFragment owner) {
		this.owner = owner;
	}

	public FileItem getFileItem(int position) {
		return owner.fileItems.get(position);
	}

	public int getCount() {
		return owner.fileItems.size();
	}

	public Object getItem(int position) {
		return getFileItem(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0; FileItemClickListener looks items up by position instead.
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		FileViewHolder holder;
		// A new row is inflated and its child views found once; a recycled row gets the holder
		// back from its tag, which avoids repeated findViewById calls.
		if (view == null) {
			holder = new FileViewHolder(this);
			view = LayoutInflater.from(owner.context).inflate(R.layout.list_item_file, null);
			holder.logoView = (ImageView) view.findViewById(R.id.img_list_logo);
			holder.nameView = (TextView) view.findViewById(R.id.tv_list_name);
			holder.timeView = (TextView) view.findViewById(R.id.tv_list_time);
			holder.sizeView = (TextView) view.findViewById(R.id.tv_list_size);

			view.setTag(holder);
		} else {
			holder = (FileViewHolder) view.getTag();
		}
		FileItem item = getFileItem(position);
		// fileType 0 selects the ctm icon, 1 stl and 2 gcode; any other value leaves whatever icon
		// the recycled row last showed. scanDirectory only creates type 0.
		switch (item.fileType) {
		case 0:
			holder.logoView.setImageResource(R.drawable.icon_file_ctm);
			break;
		case 1:
			holder.logoView.setImageResource(R.drawable.icon_file_stl);
			break;
		case 2:
			holder.logoView.setImageResource(R.drawable.icon_file_gcode);
			break;
		default:
			break;
		}
		holder.nameView.setText(item.name);
		holder.timeView.setText(CommonUtils.formatTimestamp(item.modifiedTime));
		holder.sizeView.setText(CacheUtils.formatSize(item.size));
		return view;
	}
}
