// Plain stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served here: no push
// service runs. XGPushShowedResult: a notification that was shown; XGPushBaseReceiver makes one for a delivered
// message of type TYPE_SHOWED.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
