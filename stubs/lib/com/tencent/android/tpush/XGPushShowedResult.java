// Plain stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served here: no push
// service runs, nothing is ever delivered. XGPushShowedResult: a notification that was shown; the stand-in never
// makes one.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
