// Plain stand-in for Google Play services app indexing (com.google.android.gms), which is not served here: the
// client SplashActivity builds is never connected. AppIndex: the app indexing service.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public class AppIndex {

    public static final Api API = new Api();
}
