// Stands in for NetEase IM's ChatRoomIndependentCallback. The in-process IM server needs no link
// address, so it never asks for one.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.List;

public interface ChatRoomIndependentCallback {
    List<String> getChatRoomLinkAddresses(String roomId, String account);
}
