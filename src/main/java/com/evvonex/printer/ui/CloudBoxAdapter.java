/*
 * Supplies the rows of the bound-box list, one per BoxSummary, each showing its name and a status
 * text that BoxBean derives from the box. The list is stored as given, not copied, so getCount and
 * getView read its current contents and the view shows changes once notifyDataSetChanged is
 * called.
 */
package com.evvonex.printer.ui;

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

class CloudBoxAdapter extends BaseAdapter {
    final CloudBoxActivity activity;

    private Context context;
    private List<BoxSummary> boxes;

    public CloudBoxAdapter(CloudBoxActivity activity, Context context, List<BoxSummary> boxes) {
        this.activity = activity;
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
        CloudBoxViewHolder viewHolder = null;

        // A new row is inflated only when no recycled view is offered; its two TextViews are found
        // once and cached in the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_box_bound, null);

            viewHolder = new CloudBoxViewHolder(this);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_list_name);
            viewHolder.statusView = (TextView)convertView.findViewById(R.id.tv_list_status);

            convertView.setTag(viewHolder);
        } else {
            // Recycled rows reuse the cached holder, so only the text set below changes per
            // position.
            viewHolder = (CloudBoxViewHolder)convertView.getTag();
        }

        BoxSummary box = boxes.get(position);
        viewHolder.nameView.setText(box.name);

        String status = BoxBean.getPrinterStatus(context, box);
        viewHolder.statusView.setText(status);
        return convertView;
    }
}
