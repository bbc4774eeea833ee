// Plain stand-in for Google Play services app indexing (com.google.android.gms), which is not served here: the
// client SplashActivity builds is never connected. Api: names a service a client may use.
package com.google.android.gms.common.api;

public class Api {
}
