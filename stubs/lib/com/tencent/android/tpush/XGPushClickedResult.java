// Plain stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served here: no push
// service runs, nothing is ever delivered. XGPushClickedResult: a notification the user acted on (action type 0
// opened, 2 cleared) with its custom content; the stand-in never makes one.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    public String getCustomContent() {
        return null;
    }

    public long getActionType() {
        return 0L;
    }
}
