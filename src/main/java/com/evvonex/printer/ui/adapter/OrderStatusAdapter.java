/*
 * Builds an order progress timeline from a list of titles, a list of status lines and one
 * timestamp, all supplied through setters. Every row uses one layout. getView decides from the
 * position whether a row shows a title block, a status line or a short spacer. Each bind method
 * switches the two inner layouts so a recycled row fits its new role. The setters do not notify
 * the list, and rows appear only once both lists are set.
 */
package com.evvonex.printer.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.util.CommonUtils;

import java.util.List;

/**
 * 状态列表填充
 */
public class OrderStatusAdapter extends BaseAdapter {
    private Context context;
    private List<String> titles;
    private List<String> statuses;
    private String time;

    /**
     * Icons are read from the end of this array: title 0 gets the transport icon and title 3 the
     * submit icon, so there can be at most four titles or the index goes below zero.
     */
    private int[] iconIds = new int[]{
            R.drawable.ic_order_submit,
            R.drawable.ic_order_pay,
            R.drawable.ic_order_product,
            R.drawable.ic_order_transport
    };

    public OrderStatusAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the status layout with its text hidden, leaving only the connecting line at 15 dp,
     * which is 30 px at screen density 2.
     */
    private void bindSpacer(OrderStatusViewHolder holder) {
        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.titleLayout.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = holder.lineView.getLayoutParams();
        params.height = (int) (15 * CommonUtils.getScreenDensity(context));
        holder.lineView.setLayoutParams(params);
    }

    /**
     * A status row gets a 30 dp line, and the first status is drawn darker than all later ones.
     */
    private void bindStatus(OrderStatusViewHolder holder, int position) {
        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.titleLayout.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = holder.lineView.getLayoutParams();
        params.height = (int) (30 * CommonUtils.getScreenDensity(context));
        holder.lineView.setLayoutParams(params);

        holder.statusView.setVisibility(View.VISIBLE);
        holder.statusView.setText(statuses.get(position));

        if (position == 0) {
            holder.statusView.setTextColor(0xff333333);
        } else {
            holder.statusView.setTextColor(0xff999999);
        }
    }

    /**
     * position here is an index into titles, not a list position, and every title shows the same
     * formatted time.
     */
    private void bindTitle(OrderStatusViewHolder holder, int position) {
        holder.statusLayout.setVisibility(View.GONE);
        holder.titleLayout.setVisibility(View.VISIBLE);

        holder.titleView.setText(titles.get(position));
        holder.logoView.setImageResource(iconIds[iconIds.length - position - 1]);
        holder.descView.setText(CommonUtils.formatUnixTime(time));
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStatuses(List<String> statuses) {
        this.statuses = statuses;
    }

    /**
     * Until both lists are set there are no rows. With statuses the rows are the first title, every
     * status, then the other titles split by spacers: 4 titles and 2 statuses give 8 rows. Without
     * statuses it alternates title and spacer: 4 titles give 7, and titles must not be empty.
     */
    @Override
    public int getCount() {
        if (statuses != null && titles != null) {
            if (statuses.size() > 0) {
                return titles.size() * 2 - 2 + statuses.size();
            } else {
                return titles.size() * 2 - 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderStatusViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_order_status, null);
            holder = new OrderStatusViewHolder(this);

            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_list_title);
            holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.ll_list_status);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_list_title);
            holder.logoView = (ImageView) convertView.findViewById(R.id.img_list_logo);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_list_desc);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_list_status);
            holder.lineView = convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        } else {
            holder = (OrderStatusViewHolder) convertView.getTag();
        }

        // With 2 statuses, row 0 is title 0 and rows 1 and 2 are statuses 0 and 1. After that,
        // index is position minus 1, running 2 to 6 for rows 3 to 7, which gives title 1, spacer,
        // title 2, spacer, title 3.
        if (statuses.size() > 0) {
            if (position == 0) {
                // Title color is set before every title bind because a recycled row keeps its last
                // color; the first title gets its own highlight color and the others are dark
                // grey.
                holder.titleView.setTextColor(0xfff14f00);
                bindTitle(holder, position);
            } else if (position < statuses.size() + 1) {
                bindStatus(holder, position - 1);
            } else {
                int index = position - statuses.size() + 1;
                if (index % 2 == 0) {
                    holder.titleView.setTextColor(0xff333333);
                    bindTitle(holder, index / 2);
                } else {
                    bindSpacer(holder);
                }
            }
        } else {
            // Without statuses, even rows are titles (row 4 is title 2) and odd rows are spacers.
            if (position % 2 == 0) {
                holder.titleView.setTextColor(0xff333333);
                bindTitle(holder, position / 2);
            } else {
                bindSpacer(holder);
            }
        }

        return convertView;
    }
}
