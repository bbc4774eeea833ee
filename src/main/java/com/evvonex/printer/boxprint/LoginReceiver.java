/*
 * Calls into ModelPagerFragment's favFragment and cloudFragment, so both child fragments must
 * exist whenever a matching broadcast can arrive.
 */
package com.evvonex.printer.boxprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the fav and cloud lists after a "user_login" broadcast.
 */
class LoginReceiver extends BroadcastReceiver {
    final ModelPagerFragment owner;

    LoginReceiver(ModelPagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("user_login")) {
            owner.favFragment.refreshList();
            owner.cloudFragment.refreshFileList();
        }
    }
}
