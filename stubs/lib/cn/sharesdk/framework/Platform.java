// Plain stand-in for the ShareSDK sign-in SDK (cn.sharesdk), which is not served here: it never signs in.
// Platform: one sign-in platform (QQ, WeChat). It holds no account; showUser reports to the listener, on the main
// thread, that the sign-in failed (onError with ACTION_USER_INFOR).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Fixed false in this stub; the real SDK reports whether a saved authorisation is still valid.
     */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        final PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_USER_INFOR,
                        new UnsupportedOperationException(name + " sign-in is not available"));
            }
        });
    }
}
