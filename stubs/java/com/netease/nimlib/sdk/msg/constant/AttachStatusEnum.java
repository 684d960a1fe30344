// Stands in for NetEase IM's AttachStatusEnum. Only a type here: attachments are handed over
// in-process, never transferred, so no message has an attachment transfer state.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
}
