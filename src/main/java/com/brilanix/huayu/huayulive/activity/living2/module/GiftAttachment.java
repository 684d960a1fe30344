/*
 * Immutable gift attachment: the name, image and count are fixed at construction, and the count is
 * a plain int with no range check.
 */
package com.brilanix.huayu.huayulive.activity.living2.module;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 礼物消息的附件：礼物名、礼物图、数量
 */
public class GiftAttachment implements MsgAttachment {
    private String giftname;
    private String img;
    private int count;

    public GiftAttachment(String giftname, String img, int count) {
        this.giftname = giftname;
        this.img = img;
        this.count = count;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getImg() {
        return img;
    }

    public int getCount() {
        return count;
    }
}
