/*
 * Gift item passed through a Bundle as a Parcelable; the Parcel constructor and writeToParcel must
 * handle the same four fields in the same order.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 礼物 (GiftDialog 通过 Bundle 传递, 所以是 Parcelable)
 */
public class GiftBean implements Parcelable {
    private long id;
    private String giftName;
    private String url;
    private int money;

    /**
     * Reads id, name, url and money in the order writeToParcel writes them; changing the order on
     * one side without the other misreads every field after the change.
     */
    protected GiftBean(Parcel in) {
        id = in.readLong();
        giftName = in.readString();
        url = in.readString();
        money = in.readInt();
    }

    /**
     * Required by Parcelable; Android calls it to rebuild GiftBean objects and arrays from a
     * Parcel.
     */
    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel in) {
            return new GiftBean(in);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(giftName);
        dest.writeString(url);
        dest.writeInt(money);
    }

    public long getId() {
        return id;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getUrl() {
        return url;
    }

    public int getMoney() {
        return money;
    }
}
