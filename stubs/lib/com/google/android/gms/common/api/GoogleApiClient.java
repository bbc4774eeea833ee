// Plain stand-in for Google Play services app indexing (com.google.android.gms), which is not served here: the
// client SplashActivity builds is never connected. GoogleApiClient: a client of the services added through its
// Builder; it connects to nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * The stub drops api; the real builder adds it.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
