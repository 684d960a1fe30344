/*
 * Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK): hands out the share /
 * sign-in platform of a name (QQ.NAME, QZone.NAME, Wechat.NAME, WechatMoments.NAME).
 * Not rebuilt: it reads no app keys and talks to no platform; see Platform for what the platforms answer.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
