/*
 * Lists all boxes from the BoxManager singleton under sticky section headers. Positions below the
 * size of the cloud list form section 0 and every later position forms section 1. The split
 * therefore expects getBoxSummary to place the cloud boxes first. Each row shows the box name and
 * its printer status text, plus a mark when its boxid equals that of the manager's current box.
 * Headers and rows are each inflated once and keep their views in holder tags.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 盒子列表填充
 */
public class BoxStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;

    public BoxStickyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getHeaderId(int position) {
        // Example: with 3 cloud boxes, positions 0 to 2 return header id 0 and positions 3 and
        // later return 1; the sticky list groups consecutive rows that share an id under one
        // header.
        if (position < BoxManager.getInstance().getCloudBoxList().size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        BoxHeaderViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_list_box_header, null);
            holder = new BoxHeaderViewHolder(this);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_list_header);

            convertView.setTag(holder);
        } else {
            holder = (BoxHeaderViewHolder) convertView.getTag();
        }

        // Positions of cloud boxes (header 0) get the cloud title; every other position gets the
        // local title.
        if (position < BoxManager.getInstance().getCloudBoxList().size()) {
            holder.titleView.setText("云端盒子");
        } else {
            holder.titleView.setText("本地盒子");
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return BoxManager.getInstance().getTotalSize();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoxItemViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_pop_box_change, null);
            holder = new BoxItemViewHolder(this);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_list_title);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_list_status);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.img_list_selected);

            convertView.setTag(holder);
        } else {
            holder = (BoxItemViewHolder) convertView.getTag();
        }

        BoxSummary box = BoxManager.getInstance().getBoxSummary(position);
        holder.titleView.setText(box.name);

        // Rows are matched by boxid, not by object identity, so getCurBox must return a box here
        // and this row's boxid must not be null. Setting the transparent color clears the mark on
        // a row reused from the selected box.
        if (box.boxid.equals(BoxManager.getInstance().getCurBox().boxid)) {
            holder.selectedIcon.setImageResource(R.drawable.icon_box_selected);
        } else {
            holder.selectedIcon.setImageResource(android.R.color.transparent);
        }

        holder.statusView.setText(BoxBean.getPrinterStatus(context, box));

        return convertView;
    }
}
