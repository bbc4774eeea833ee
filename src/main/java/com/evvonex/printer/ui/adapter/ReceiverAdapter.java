/*
 * ListView adapter that shows receiver entries (person, phone, address) in whichever row layout
 * the caller passes. The manage-address layout is treated specially: only it has a delete view,
 * and on it the first row's normal view is marked selected. Other layouts show that view on the
 * first row only. Rows are recycled through a ReceiverViewHolder kept in the view's tag.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.ReceiverInfo;

import java.util.List;

public class ReceiverAdapter extends BaseAdapter {

    private Context context;
    /**
     * Fixed for the adapter's life, so every row, new or recycled, uses the same layout and takes
     * the same branches below.
     */
    private int layoutRes;

    private List<ReceiverInfo> receivers;

    public ReceiverAdapter(Context context, List<ReceiverInfo> receivers,int layoutId) {
        this.context = context;
        this.receivers = receivers;
        this.layoutRes = layoutId;
    }

    @Override
    public int getCount() {
        return receivers.size();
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
    public View getView(int position, View v, ViewGroup parent) {
        ReceiverViewHolder holder;
        if (v == null) {
            v = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutRes, null);
            holder = new ReceiverViewHolder(this);
            holder.person = (TextView) v.findViewById(R.id.tv_list_person);
            holder.telphone = (TextView) v.findViewById(R.id.tv_list_telphone);
            holder.address = (TextView) v.findViewById(R.id.tv_list_address);

            holder.normal = (TextView) v.findViewById(R.id.tv_list_normal);
            holder.edit = (TextView) v.findViewById(R.id.tv_list_edit);
            if(layoutRes == R.layout.list_item_address_manage){
                // Other layouts leave delete null, so code reading it must check the layout first.
                holder.delete = (TextView) v.findViewById(R.id.tv_list_delete);
            }
            v.setTag(holder);
        } else {
            holder = (ReceiverViewHolder) v.getTag();
        }

        ReceiverInfo itemData = receivers.get(position);
        holder.person.setText(itemData.person);
        holder.telphone.setText(itemData.telphone);
        holder.address.setText(itemData.address);

        if(layoutRes == R.layout.list_item_address_manage){
            // Both branches set the state for every position, so a recycled first row does not
            // leave the marker on another row.
            holder.normal.setSelected(position == 0);
        }else if(position == 0){
            holder.normal.setVisibility(View.VISIBLE);
        }else{
            holder.normal.setVisibility(View.GONE);
        }

        return v;
    }
}
