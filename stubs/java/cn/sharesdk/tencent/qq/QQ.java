/*
 * Stand-in for ShareSDK's QQ platform: only its name, which ShareSDK.getPlatform takes.
 * Not rebuilt: the platform itself is the stand-in Platform, which shares nothing and signs nobody in.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
