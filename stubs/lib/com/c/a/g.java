// Plain stand-in for the app's analytics SDK (page and session tracking), kept under the name com.c.a.g that
// the code calls; it is not served here and records nothing. a(Context) / b(Context) stand for the
// activity's pause / resume, a(String) / b(String) for a page's start / end, c(Context) for the set-up call at
// start.
package com.c.a;

import android.content.Context;

public class g {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void a(String pageName) {
    }

    public static void b(String pageName) {
    }

    public static void c(Context context) {
    }
}
