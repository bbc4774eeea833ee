// Plain stand-in for the ShareSDK sign-in SDK (cn.sharesdk), which is not served here: it never signs in.
// PlatformDb: the signed-in account of a platform; there is none, so the user id is null.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }
}
