/*
 * Stand-in for ShareSDK's WeChat WXMediaMessage: a message exchanged with WeChat, whose content is
 * mediaObject. Not rebuilt: no message ever arrives from WeChat (see WechatHandlerActivity).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** The content kinds a message can carry, e.g. WXAppExtendObject. */
    public interface IMediaObject {
    }
}
