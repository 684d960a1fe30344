// Stands in for NetEase IM's MsgAttachment: the payload of a custom or notification message. The
// in-process IM server hands the attachment object itself to the receivers (no JSON round trip).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
