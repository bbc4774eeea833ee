/*
 * Handles clicks on the model detail screen. The right title item downloads the model, choosing by
 * box state: with a default box it downloads at once, with no boxes it shows a login or buy hint,
 * and with boxes but no default it opens a picker whose choice goes on through
 * DetailBoxSelectListener. The favourite button toggles the favourite, keeping the shown count and
 * the favourite store in step, or opens login for a signed-out user. Cloud print opens
 * CloudPrintActivity with the model id, and back closes the screen.
 */
package com.evvonex.printer.ui;

import android.content.Intent;
import android.view.View;

import com.evvonex.printer.App;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.widget.BoxPickerPopup;
import com.evvonex.printer.util.ToastUtils;

class DetailClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailClickListener(DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_item: {
                // modelInfo stays null until ModelInfoResponseHandler's onSuccess sets it; before
                // that a click only shows the no-data toast.
                if (this.activity.modelInfo != null) {
                    if (BoxManager.getInstance().getDefaultBox() != null) {
                        this.activity.downloadModel();
                    } else if (BoxManager.getInstance().getTotalSize() == 0) {
                        if (UserBean.getInstance().bLogin) {
                            ToastUtils.showMessage(this.activity.activity, R.string.no_box_go_buy);
                        } else {
                            ToastUtils.showMessage(this.activity.activity, R.string.no_box_login);
                        }
                    } else {
                        // Several boxes and no default one: let the user pick a box first
                        View mainView = this.activity.findViewById(R.id.ll_main);
                        // The popup is kept in boxPicker so DetailDismissReceiver can dismiss
                        // it. The box list receiver is registered after it is shown.
                        this.activity.boxPicker = new BoxPickerPopup(this.activity.activity);
                        this.activity.boxPicker.setCallback(new DetailBoxSelectListener(this));
                        this.activity.boxPicker.showAt(mainView);
                        this.activity.registerBoxListReceiver();
                    }
                } else {
                    ToastUtils.showMessage(this.activity.activity, R.string.no_model_data);
                }

                return;
            }
            case R.id.tv_cloud_print: {
                Intent intent = new Intent(this.activity.activity, CloudPrintActivity.class);
                // Only the model id is passed on, under the key model.
                intent.putExtra("model", this.activity.model.getID());
                this.activity.startActivity(intent);
                return;
            }
            case R.id.tv_favourite: {
                if (!UserBean.getInstance().bLogin) {
                    Intent intent = new Intent(this.activity.activity, LoginActivity.class);
                    this.activity.startActivity(intent);
                } else {
                    App.appReady = true;
                    // The button's selected state is the current favourite state, so a selected
                    // button means the model is a favourite now.
                    boolean selected = view.isSelected();
                    if (selected) {
                        view.setSelected(false);
                        // !selected is false here, so the activity is told the model is no longer
                        // a favourite.
                        this.activity.setFavourite(!selected);
                        // The loaded favCount follows each toggle. With favCount 10, removing
                        // shows 9 and adding again shows 10.
                        this.activity.modelInfo.setFavCount(this.activity.modelInfo.getFavCount() - 1);
                        this.activity.favouriteText.setText("" + this.activity.modelInfo.getFavCount());
                        // Removal changes the view and count first, then deletes the entry by
                        // model id.
                        this.activity.favouriteStore.deleteFavourite(this.activity.model.getID());
                    } else {
                        String userId = UserBean.getInstance().id;
                        // Adding changes the view and count only when addFavourite returns true;
                        // otherwise the button stays unselected and no toast is shown.
                        if (this.activity.favouriteStore.addFavourite(this.activity.model, userId)) {
                            view.setSelected(true);
                            this.activity.setFavourite(!selected);
                            this.activity.modelInfo.setFavCount(this.activity.modelInfo.getFavCount() + 1);
                            this.activity.favouriteText.setText("" + this.activity.modelInfo.getFavCount());
                            ToastUtils.showMessage(this.activity.activity, R.string.fav_success);
                        }
                    }
                }

                return;
            }
            case R.id.title_left_back: {
                this.activity.finish();
            }
        }
    }
}
