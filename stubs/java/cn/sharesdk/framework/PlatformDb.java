/*
 * Stand-in for ShareSDK's PlatformDb: the signed-in user of a platform.
 * Not rebuilt: no one ever signs in through the stand-in Platform, so every field is null.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
