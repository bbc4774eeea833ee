// Plain stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served here: no push
// service runs. XGPushRegisterResult: the outcome of a registration, with the device
// token; the stand-in never makes one.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    /**
     * Null, unlike the SDK's device token.
     */
    public String getToken() {
        return null;
    }
}
