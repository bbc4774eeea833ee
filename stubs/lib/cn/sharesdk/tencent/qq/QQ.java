// Plain stand-in for the ShareSDK sign-in SDK (cn.sharesdk), which is not served here: it never signs in.
// QQ: the name of the QQ platform.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
