// Plain stand-in for the ShareSDK sign-in SDK (cn.sharesdk), which is not served here: it never signs in.
// PlatformActionListener: told how a platform action (8 = user info) ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> userInfo);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
