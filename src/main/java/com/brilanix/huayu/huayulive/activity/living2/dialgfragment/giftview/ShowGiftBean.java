/*
 * Data for one gift banner. GiftRootLayout matches banners on sortNum plus giftName and displays
 * the other fields.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftview;

/**
 * 要显示的一次送礼：谁（sortNum 为送礼人 id、昵称、头像）送了什么（礼物名、礼物图）几个（group）
 */
public class ShowGiftBean {
    /**
     * Number of gifts. GiftRootLayout overwrites it with the running total, so the bean passed to
     * loadGift is changed.
     */
    private int group;
    private String giftImage;
    private String giftName;
    /**
     * Half of the banner matching key, together with giftName. Equal values merge two gifts into
     * one banner.
     */
    private long sortNum;
    private String userName;
    private String userAvatar;

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public long getSortNum() {
        return sortNum;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
