/*
 * Handles the profile response. With code 0 it stores the profile in PrintData and builds the
 * settings pager, and in every case it closes the progress indicator.
 */
package com.evvonex.printer.ui.model;

import com.android.volley.Response;

class ProfileResponseListener implements Response.Listener<ProfileSetting.ProfileSettingData> {
    final PrintSettingActivity activity;

    ProfileResponseListener(PrintSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(ProfileSetting.ProfileSettingData data) {
        // A nonzero code shows prompt 1 and leaves the pager unbuilt.
        if (data.code != 0) {
            activity.showPrompt(1);
        } else {
            PrintData.getInstance().setProfile(data.data);
            activity.initPager();
        }
        // This runs on both branches, after the pager is built or the prompt is shown.
        activity.dismissProgress();
    }
}
