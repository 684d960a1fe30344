/*
 * Stand-in for ShareSDK's Wechat platform: only its name, which ShareSDK.getPlatform takes.
 * Not rebuilt: the platform itself is the stand-in Platform, which shares nothing and signs nobody in.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
