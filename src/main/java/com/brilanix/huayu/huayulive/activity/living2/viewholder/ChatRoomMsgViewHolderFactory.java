/*
 * Picks the view holder class that renders a chat-room message. Text and tip messages get
 * MsgViewHolderChat, and custom messages get ConstrolContart. Any other message is matched by its
 * attachment class against a static registry that register fills, climbing the class hierarchy. If
 * nothing matches, it falls back to MsgViewHolderUnknown. Holders must be registered before
 * lookups that depend on them, and every caller shares the one registry.
 */
package com.brilanix.huayu.huayulive.activity.living2.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brilanix.huayu.huayulive.activity.liveing.ui.TViewHolder;
import com.brilanix.huayu.huayulive.activity.living2.session.viewholder.MsgViewHolderFactory;
import com.brilanix.huayu.huayulive.activity.living2.session.viewholder.MsgViewHolderUnknown;

import java.util.HashMap;

public class ChatRoomMsgViewHolderFactory {
    /**
     * Keyed by exact attachment class. Registering the same class again replaces the earlier
     * holder.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends TViewHolder>> viewHolders = new HashMap<>();

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends TViewHolder> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends TViewHolder> getViewHolderByType(IMMessage message) {

        if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.tip) {
            return MsgViewHolderChat.class;
        } else if (message.getMsgType() == MsgTypeEnum.custom) {
            return ConstrolContart.class;
        }
        // Only reached for message types other than text, tip and custom. A null attachment skips
        // the loop and yields MsgViewHolderUnknown.
        MsgAttachment attachment = message.getAttachment();
        Class<?> clazz = null;
        if (attachment != null) {
            clazz = attachment.getClass();
        }
        Class<? extends TViewHolder> holder = null;
        // walk up the attachment's class hierarchy until a registered holder is found
        while (holder == null && clazz != null) {
            holder = viewHolders.get(clazz);
            if (holder == null) {
                // Moves up one level. For example, an unregistered subclass of a registered
                // attachment resolves to its parent's holder, and a null superclass ends the loop.
                clazz = MsgViewHolderFactory.getSuperClass(clazz);
            }
        }
        return holder == null ? MsgViewHolderUnknown.class : holder;
    }

    public static int getViewTypeCount() {
        // The extra two count the chat and custom holders, which are returned before the registry
        // is consulted.
        return viewHolders.size() + 2;
    }


}
