/*
 * Carries an integer message code together with a GiftBean as one event object; the code is fixed
 * once constructed, while the gift can be swapped through setGiftBean.
 */
package com.brilanix.huayu.huayulive.eventMessage;

import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.GiftBean;

public class GiftEvent {
    /**
     * Final, so the code a receiver switches on cannot change after the event is built.
     */
    public final int message;
    public GiftBean giftBean;

    public GiftEvent(int message, GiftBean giftBean) {
        this.message = message;
        this.giftBean = giftBean;
    }

    public int getMessage() {
        return message;
    }

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
    }
}
