/*
 * Shows a caller-supplied list of box summaries, one row per entry, with the box name, its printer
 * status text and a selected marker. getView inflates a row only when no recycled view is offered.
 * It stores the row's child views in a BoxViewHolder tag so later binds skip the lookups. The list
 * is read on every call rather than copied.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;

import java.util.List;

/**
 * 盒子列表填充
 */
public class BoxListAdapter extends BaseAdapter {
    private Context context;
    private List<BoxSummary> boxes;

    public BoxListAdapter(Context context, List<BoxSummary> boxes) {
        this.context = context;
        this.boxes = boxes;
    }

    @Override
    public int getCount() {
        return boxes.size();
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
        BoxViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_box, null);
            holder = new BoxViewHolder(this);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_list_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_list_status);
            holder.defaultView = (TextView) convertView.findViewById(R.id.tv_list_default);

            convertView.setTag(holder);
        } else {
            holder = (BoxViewHolder) convertView.getTag();
        }

        BoxSummary box = boxes.get(position);
        holder.nameView.setText(box.name);
        holder.statusView.setText(BoxBean.getPrinterStatus(context, box));
        // Selected state is set from is_selected on every bind, whether true or false, so a
        // recycled row never keeps the marker state of the box it showed before.
        holder.defaultView.setSelected(box.is_selected);
        return convertView;
    }
}
