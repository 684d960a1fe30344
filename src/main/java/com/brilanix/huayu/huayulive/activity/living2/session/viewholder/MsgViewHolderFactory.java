/*
 * Walks attachment types up one level at a time toward MsgAttachment, so repeated calls climb from
 * a concrete attachment class until null is returned.
 */
package com.brilanix.huayu.huayulive.activity.living2.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class MsgViewHolderFactory {

    /**
     * 附件类型的上一级：父类或实现的 MsgAttachment 接口，都没有时为 null
     */
    public static Class<?> getSuperClass(Class<?> derived) {
        // The superclass wins when it is itself an attachment type; for GiftAttachment the
        // superclass is Object, so this check fails and the interface loop runs.
        Class<?> sup = derived.getSuperclass();
        if (sup != null && MsgAttachment.class.isAssignableFrom(sup)) {
            return sup;
        }
        // Interfaces are checked in declaration order and the first one that is an attachment type
        // is returned, which for GiftAttachment is MsgAttachment.
        for (Class<?> itf : derived.getInterfaces()) {
            if (MsgAttachment.class.isAssignableFrom(itf)) {
                return itf;
            }
        }
        return null;
    }
}
