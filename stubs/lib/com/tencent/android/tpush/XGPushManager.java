// Plain stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served here: no push
// service runs. XGPushManager: registerPush only records the account it was given (lastAccount, null for an
// anonymous registration); onActivityStarted answers the notification that opened the activity: its intent
// carries the message's extras (XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT ...), and a launcher intent gives null.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class XGPushManager {

    /** The account of the last registerPush call. */
    public static volatile String lastAccount;

    /**
     * Only clears lastAccount; the SDK's registerPush registers the device with the push service.
     */
    public static void registerPush(Context context) {
        lastAccount = null;
    }

    public static void registerPush(Context context, String account) {
        lastAccount = account;
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT)) return null;
        return new XGPushClickedResult(intent);
    }
}
