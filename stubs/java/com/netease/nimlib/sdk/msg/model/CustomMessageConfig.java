// Stands in for NetEase IM's CustomMessageConfig. Only a type (ChatRoomMessage names it): the in-process IM
// server has no push, anti-spam or per-message delivery options.
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
}
