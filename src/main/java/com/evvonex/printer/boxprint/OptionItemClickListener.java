/*
 * Runs when a picker option is chosen. It stores values[position] in the current entry and shows
 * it, with the unit if there is one, in the row's value view. Both targets were set by
 * SelectItemClickListener.
 */
package com.evvonex.printer.boxprint;

import android.view.View;
import android.widget.AdapterView;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final ConnAdvancedFragment fragment;

    OptionItemClickListener(ConnAdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same values list that was handed to the dialog, so the order
        // matches.
        fragment.currentInfo.value = fragment.currentInfo.values.get(position);
        String label = this.fragment.currentInfo.value;
        if (this.fragment.currentInfo.unit != null) {
            this.fragment.valueView.setText(label + this.fragment.currentInfo.unit);
        } else {
            this.fragment.valueView.setText(label);
        }
    }
}
