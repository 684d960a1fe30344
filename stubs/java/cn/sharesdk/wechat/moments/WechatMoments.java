/*
 * Stand-in for ShareSDK's WechatMoments platform: only its name, which ShareSDK.getPlatform takes.
 * Not rebuilt: the platform itself is the stand-in Platform, which shares nothing and signs nobody in.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
