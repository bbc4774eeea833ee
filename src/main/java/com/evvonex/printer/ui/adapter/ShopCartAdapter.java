/*
 * Shows shopping cart entries with price, quantity and a choose toggle. setEditMode switches every
 * row between a read-only description and plus/minus quantity controls. Clicks on the choose, plus
 * and minus icons go to a ShopCartClickListener bound to the row's position. That listener flips
 * the entry's choice or calls changeNumber, and it reads entries through the package-visible items
 * field. Entries are changed in place inside the caller's list.
 */
package com.evvonex.printer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.evvonex.printer.R;
import com.evvonex.printer.data.ShopCartInfo;

import java.util.List;

/**
 * 购物车列表填充
 */
public class ShopCartAdapter extends BaseAdapter {
    private Context context;
    List<ShopCartInfo> items;

    private boolean editMode = false;

    public ShopCartAdapter(Context context, List<ShopCartInfo> items) {
        this.context = context;
        this.items = items;
    }

    private View.OnClickListener createClickListener(int position) {
        return new ShopCartClickListener(this, position);
    }

    /**
     * Adds diff to the quantity: 2 with -1 gives 1 and the list redraws, but 0 with -1 gives -1,
     * which is clamped back to 0 with no redraw because nothing shown has changed.
     */
    final void changeNumber(int position, int diff) {
        ShopCartInfo info = items.get(position);
        info.number += diff;
        if (info.number < 0) {
            info.number = 0;
        } else {
            notifyDataSetChanged();
        }
    }

    public void setEditMode(boolean mode) {
        editMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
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
        ShopCartViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_shopping_cart, null);
            holder = new ShopCartViewHolder(this);

            holder.chooseIcon = (ImageView) convertView.findViewById(R.id.img_list_choice);
            holder.thumbView = (SmartImageView) convertView.findViewById(R.id.img_list_thumb);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_list_title);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_list_description);
            holder.plusMinusLayout = (LinearLayout) convertView.findViewById(R.id.ll_plus_minus);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_list_price);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_list_number);
            holder.numberEdit = (EditText) convertView.findViewById(R.id.et_number);
            holder.plusIcon = (ImageView) convertView.findViewById(R.id.img_plus);
            holder.minusIcon = (ImageView) convertView.findViewById(R.id.img_minus);

            convertView.setTag(holder);
        } else {
            holder = (ShopCartViewHolder) convertView.getTag();
        }

        ShopCartInfo item = items.get(position);
        holder.titleView.setText(item.name);
        // Shows the price with two decimals after the yuan sign, so 12.5 shows as ￥12.50; the
        // default locale decides the decimal mark.
        holder.priceView.setText(String.format("￥%.2f", item.price));

        if (editMode) {
            holder.descView.setVisibility(View.GONE);
            holder.plusMinusLayout.setVisibility(View.VISIBLE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.plusMinusLayout.setVisibility(View.GONE);
            // size_scale is a fraction shown as a rounded percentage (0.333 gives 33), and
            // solid_type 1 picks the solid label while any other value picks the hollow one.
            holder.descView.setText(context.getString(R.string.shop_cart_description, item.color_material, item.color_cover,
                    Math.round(item.size_scale * 100), context.getString(item.solid_type == 1 ? R.string.shop_solid : R.string.shop_hollow)));
        }

        holder.chooseIcon.setSelected(item.getChooseStatus());
        // Listeners are replaced on every bind so a recycled row acts on its current position, not
        // the one it was first built for.
        holder.chooseIcon.setOnClickListener(createClickListener(position));

        holder.numberView.setText("X" + item.number);
        // findViewById on the icon returns the icon itself, since its own id matches.
        holder.plusIcon.findViewById(R.id.img_plus).setOnClickListener(createClickListener(position));
        holder.minusIcon.findViewById(R.id.img_minus).setOnClickListener(createClickListener(position));
        holder.numberEdit.setText(item.number + "");

        return convertView;
    }
}
