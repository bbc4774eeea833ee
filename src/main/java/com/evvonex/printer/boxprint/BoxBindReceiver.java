/*
 * Receives the box-bound broadcast, stores its "boxid" extra in the host AddBoxActivity and sets
 * the fragment's boxBound flag for its next onResume. The fragment must be attached to an
 * AddBoxActivity. A missing extra stores null as the box id.
 */
package com.evvonex.printer.boxprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvonex.printer.ui.connectbox.AddBoxActivity;

class BoxBindReceiver extends BroadcastReceiver {
    
    final BoxPartsFragment fragment;

    BoxBindReceiver(BoxPartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String boxId = intent.getStringExtra("boxid");
        AddBoxActivity activity = (AddBoxActivity) fragment.getActivity();
        activity.boxId = boxId;
        fragment.boxBound = true;
    }
}
