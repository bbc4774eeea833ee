/*
 * Shows cloud file entries in a list, each row with a remote thumbnail, name, time and size, using
 * a layout chosen by the caller. The ArrayAdapter superclass receives the same list that getFile
 * reads, so the superclass's count and the items bound here come from one source. Rows are
 * inflated once and keep their views in a CloudFileViewHolder tag.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.CloudFileBean;
import com.evvonex.printer.util.CacheUtils;
import com.evvonex.printer.util.CommonUtils;

import java.util.List;

/**
 * 云端列表填充
 */
public class CloudFileAdapter extends ArrayAdapter {
    private Context context;
    private int layoutId;
    private List<CloudFileBean> files;

    /**
     * The raw List is kept as a List of CloudFileBean without a check, so callers must pass only
     * CloudFileBean entries or getFile fails with a cast error.
     */
    public CloudFileAdapter(Context context, int layout, List objects) {
        super(context, layout, objects);
        this.context = context;
        layoutId = layout;
        files = objects;
    }

    public CloudFileBean getFile(int position) {
        return files.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudFileViewHolder holder;
        final CloudFileBean fileInfo = getFile(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder = new CloudFileViewHolder(this);

            holder.thumbView = (SmartImageView) convertView.findViewById(R.id.img_list_thumb);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvFileName);
            holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
            holder.sizeView = (TextView) convertView.findViewById(R.id.tvSize);

            convertView.setTag(holder);
        } else {
            holder = (CloudFileViewHolder) convertView.getTag();
        }

        // Both drawable arguments are the loading icon, so the same picture shows while the
        // thumbnail loads and if it fails; each bind replaces the image a recycled row held.
        holder.thumbView.setImageUrl(fileInfo.thumbnail, R.drawable.icon_loading, R.drawable.icon_loading);
        holder.nameView.setText(fileInfo.name);
        // time is in seconds and is scaled to milliseconds, for example 2000 becomes 2000000;
        // multiplying by a long literal keeps the product in long arithmetic.
        holder.timeView.setText(CommonUtils.formatTimestamp(fileInfo.time * 1000L));
        holder.sizeView.setText(CacheUtils.formatSize(fileInfo.size));

        return convertView;
    }
}
