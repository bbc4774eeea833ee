/*
 * ListView adapter that shows each ModelSummary in a list_item_model row with logo, name and
 * description. getView inflates a row only when none is offered for recycling, and keeps the
 * looked-up views in a ModelViewHolder stored as the row's tag.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.evvonex.printer.R;
import com.evvonex.printer.data.ModelSummary;

import java.util.List;

public class ModelAdapter extends BaseAdapter {

    private Context context;
    private List<ModelSummary> models;
    private int hiddenVisibility = View.GONE;

    public ModelAdapter(Context context, List<ModelSummary> models) {
        this.context = context;
        // The list is held by reference, so items the caller adds or removes appear once the view
        // is told the data changed.
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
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
        ModelViewHolder holder;
        if (v == null) {
            v = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_model, null);
            holder = new ModelViewHolder(this);
            holder.choice = (ImageView) v.findViewById(R.id.img_list_choice);
            holder.logo = (SmartImageView) v.findViewById(R.id.img_list_logo);
            holder.title = (TextView) v.findViewById(R.id.tv_list_title);
            holder.desc = (TextView) v.findViewById(R.id.tv_list_desc);

            v.setTag(holder);
        } else {
            // A recycled row carries its holder in its tag, so no findViewById calls are repeated.
            holder = (ModelViewHolder) v.getTag();
        }

        // Every bound field is overwritten here, so a recycled row shows no data from its previous
        // position.
        ModelSummary model = models.get(position);
        holder.logo.setImageUrl(model.getImageUrl(),R.drawable.icon_loading,R.drawable.icon_loading);
        holder.title.setText(model.getName());
        holder.desc.setText(model.description);


        return v;
    }
}
