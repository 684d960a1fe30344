// Stands in for NetEase IM's MsgStatusEnum: whether the in-process IM server took a sent message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    success, fail
}
