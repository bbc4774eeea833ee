// Plain stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served here: no push
// service runs, nothing is ever delivered. XGPushManager: registerPush only records the account it was given
// (lastAccount, null for an anonymous registration); onActivityStarted returns null, as when no notification
// opened the activity.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

public class XGPushManager {

    /** The account of the last registerPush call. */
    public static volatile String lastAccount;

    public static void registerPush(Context context) {
        lastAccount = null;
    }

    public static void registerPush(Context context, String account) {
        lastAccount = account;
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }
}
