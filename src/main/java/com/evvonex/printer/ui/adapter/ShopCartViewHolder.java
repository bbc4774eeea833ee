/*
 * Keeps every view of one ShopCartAdapter row, including both the description and the plus/minus
 * layout that edit mode switches between, and the quantity both as text and as an edit field.
 */
package com.evvonex.printer.ui.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

class ShopCartViewHolder {
    final ShopCartAdapter adapter;
    ImageView chooseIcon;
    SmartImageView thumbView;
    TextView titleView;
    TextView descView;
    LinearLayout plusMinusLayout;
    TextView priceView;
    TextView numberView;
    EditText numberEdit;
    ImageView plusIcon;
    ImageView minusIcon;

    ShopCartViewHolder(ShopCartAdapter adapter) {
        this.adapter = adapter;
    }
}
