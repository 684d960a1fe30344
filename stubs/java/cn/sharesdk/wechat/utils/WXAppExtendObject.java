/*
 * Stand-in for ShareSDK's WeChat WXAppExtendObject: the app-extension content of a WXMediaMessage.
 * Not rebuilt: it carries nothing, as no message ever arrives from WeChat.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
}
