/*
 * Holds the logo image, title and description views of one list_item_model row, plus the
 * ListModelAdapter that created it. The views are looked up once when the holder is built so
 * binding reuses them.
 */
package com.evvonex.printer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.evvonex.printer.R;

public class ListModelViewHolder extends RecyclerView.ViewHolder {
    SmartImageView logo;
    TextView title;
    TextView desc;

    final ListModelAdapter adapter;

    public ListModelViewHolder(ListModelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        logo = (SmartImageView) view.findViewById(R.id.img_list_logo);
        title = (TextView) view.findViewById(R.id.tv_list_title);
        desc = (TextView) view.findViewById(R.id.tv_list_desc);
    }
}
