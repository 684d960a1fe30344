/*
 * Stand-in for ShareSDK's QZone platform: only its name, which ShareSDK.getPlatform takes.
 * Not rebuilt: the platform itself is the stand-in Platform, which shares nothing and signs nobody in.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
