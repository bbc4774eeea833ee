/*
 * Click handler shared by the model screen's buttons and chosen by view id. Back finishes the
 * activity. The three view buttons set a view mode, rotate the model and redraw. Reset and fold
 * hand off to the activity. The title's right item starts the print flow, and unmatched ids do
 * nothing.
 */
package com.evvonex.printer.ui.model;

import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class ModelViewClickListener implements View.OnClickListener {
    final ModelViewActivity activity;

    ModelViewClickListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                return;
            case R.id.iv_model_top_view:
                // The mode numbers do not follow button order: top is 2, front is 0 and side is 1.
                // switchView runs before the surface rotates.
                activity.switchView(2);
                activity.surfaceView.rotateToTop();
                activity.surfaceView.requestRender();
                return;
            case R.id.iv_model_front_view:
                activity.switchView(0);
                activity.surfaceView.rotateToFront();
                activity.surfaceView.requestRender();
                return;
            case R.id.iv_model_side_view:
                activity.switchView(1);
                activity.surfaceView.rotateToSide();
                activity.surfaceView.requestRender();
                return;
            case R.id.iv_model_reset:
                activity.resetModelView();
                return;
            // Folding hides the tab area; TabClickListener shows it again when any tab is tapped
            // while the fold button is hidden.
            case R.id.ivModelFlod:
                activity.hideTabs();
                return;
            case R.id.title_right_item:
                // When ModelLoader.outOfView is set, only a toast is shown. The print flow goes on
                // only if checkBoxError() is true. It fetches the profile first when isUpProfile()
                // is true; otherwise it opens the menu directly.
                if (ModelLoader.outOfView) {
                    ToastUtils.showMessage(activity.activity, R.string.model_out);
                    return;
                } else if (activity.checkBoxError()) {
                    if (PrintData.getInstance().isUpProfile()) {
                        activity.fetchProfile();
                        return;
                    } else {
                        activity.showPopupMenu();
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
