// Plain stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served here: no push
// service runs. XGPushClickedResult: a notification the user acted on (action type 0 opened, 2 cleared), with the
// content, custom content and action type that its intent held (see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
    private final String content;
    private final String customContent;
    private final long actionType;

    /**
     * Keeps only content, custom content and action type; the SDK's result also has msg id and
     * title.
     */
    XGPushClickedResult(Intent intent) {
        content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
        actionType = intent.getLongExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0L);
    }

    public String getCustomContent() {
        return customContent;
    }

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [content=" + content + ", customContent=" + customContent
                + ", actionType=" + actionType + "]";
    }
}
