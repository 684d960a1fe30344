// Stands in for NetEase IM's MsgDirectionEnum: Out on the sender's message, In on received ones.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
