/*
 * Handles taps on the box chooser row and on the activity's title-bar right item, both of which
 * PrintSettingFragment.createBoxItemView wires to one instance. A tap on the title item acts on
 * owner.selectedBox. A tap on the row points owner.valueView at the row's name label and then
 * opens a dialog of boxes. ItemClickListener later writes the picked box's name into that label.
 */
package com.evvonex.printer.ui.model;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.adapter.BoxPopAdapter;
import com.evvonex.printer.ui.dialog.SelectDialog;

class BoxClickListener implements View.OnClickListener {

    final PrintSettingFragment owner;

    BoxClickListener(PrintSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_item: {
                // Boxes are compared by boxid, not by object identity. If the user picked a
                // different box, it becomes the current box and the model view is restarted with
                // CLEAR_TOP. Otherwise the host activity simply closes.
                if (!owner.selectedBox.boxid.equals(BoxManager.getInstance().getCurBox().boxid)) {
                    BoxManager.getInstance().setCurBox(owner.selectedBox);
                    Intent intent = new Intent(owner.context, ModelViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    owner.startActivity(intent);
                } else {
                    owner.getActivity().finish();
                }
                break;
            }
            default: {
                // This must be set before the dialog opens, because ItemClickListener writes the
                // chosen box name into valueView.
                owner.valueView = (TextView) v.findViewById(R.id.tv_item_print_select_name);
                SelectDialog dialog = new SelectDialog(owner.context);
                dialog.setTitleText(owner.context.getString(R.string.choose_print));
                // Unlike OptionClickListener, this code sets no list tag. ItemClickListener uses
                // the list's tag to tell box picks from option picks.
                dialog.setAdapter(new BoxPopAdapter(owner.context));
                dialog.setItemClickListener(owner.itemClickListener);
                dialog.show();
            }
        }
    }
}
