/*
 * Lists every box held by the shared BoxManager in a popup list, showing each box's name, a
 * connection-type icon and a status icon. Both the count and each row are read from the singleton
 * at call time, so the adapter keeps no copy of the data and shows whatever the manager holds when
 * the list redraws. Rows are inflated once and keep their child views in a BoxPopViewHolder tag.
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

/**
 * 盒子弹出列表填充
 */
public class BoxPopAdapter extends BaseAdapter {
    private Context context;

    public BoxPopAdapter(Context context) {
        this.context = context;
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
        BoxPopViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_box_pop, null);
            holder = new BoxPopViewHolder(this);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_list_title);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.img_list_status);
            holder.webTypeIcon = (ImageView) convertView.findViewById(R.id.img_list_webtype);

            convertView.setTag(holder);
        } else {
            holder = (BoxPopViewHolder) convertView.getTag();
        }

        BoxSummary box = BoxManager.getInstance().getBoxSummary(position);
        holder.titleView.setText(box.name);
        // A box with bWifi set gets the local icon and any other box gets the web icon; both
        // branches set an image, so a recycled row never keeps the previous icon.
        if (box.bWifi) {
            holder.webTypeIcon.setImageResource(R.drawable.icon_box_local);
        } else {
            holder.webTypeIcon.setImageResource(R.drawable.icon_box_web);
        }

        // Busy is checked before ready, so a state that both checks accept shows as busy, and a
        // state that neither accepts falls through to the error icon.
        if (BoxBean.checkBoxIsBusy(box.printer_state)) {
            holder.statusIcon.setImageResource(R.drawable.icon_status_busy);
        } else if (BoxBean.checkBoxIsReady(box.printer_state)) {
            holder.statusIcon.setImageResource(R.drawable.icon_status_ready);
        } else {
            holder.statusIcon.setImageResource(R.drawable.icon_status_error);
        }

        return convertView;
    }
}
