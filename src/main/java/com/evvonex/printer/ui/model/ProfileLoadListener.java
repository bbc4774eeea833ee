/*
 * Handles the profile reply. Code 0 stores the profile in the PrintData singleton and opens the
 * print menu, and any other code shows a load-failure message.
 */
package com.evvonex.printer.ui.model;

import com.android.volley.Response;
import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

class ProfileLoadListener implements Response.Listener<ProfileSetting.ProfileSettingData> {
    final ModelViewActivity activity;

    ProfileLoadListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onResponse(ProfileSetting.ProfileSettingData data) {
        if (data.code == 0) {
            PrintData.getInstance().setProfile(data.data);
            activity.showPopupMenu();
        } else {
            ToastUtils.showMessage(activity.activity, R.string.get_data_failure);
        }
        // Progress is hidden on both paths, after the menu opens.
        activity.dismissProgress();
    }
}
