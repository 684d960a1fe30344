/*
 * Declares the contract between the audience live-room screen and its presenter: presenter methods
 * start server requests, and view methods receive their results on the screen side. Both sides
 * extend base interfaces from the shared library, and the blacklist requests are the only ones
 * with no matching view callback.
 */
package com.brilanix.huayu.huayulive.activity.liveing;

import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.GiftBean;
import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;

import java.util.List;

public interface AudienContract {
    interface AudienPresenter extends ImpBasePresenter{
        void getGiftList();

        void getpullurl(long id, long uid);

        void sendGift(long userId, long liveId, long giftId, int num, GiftBean giftBean);

        void getgiftbang(long userId, int type, int page, int size);

        void guanzhu(long userId, long liveId);

        void quxiaoguanzhu(long userId);



        /**
         * The chat room entry data is not used to build the request; it is handed back unchanged,
         * together with the address, in getAdressSul.
         */
        void getroomaddress(String id,EnterChatRoomData chatRoomData);

        void addBlacklist(long userId,long liveId);

        void updBlacklist(long userId, long liveId);
    }
    interface AudienView extends IBaseView{
        void AudienGift(List<GiftBean> body);

        void getPullUrl(AudiceBean data);

        void sendSuc(GiftBean giftBean);

        void sendFrai(int code);

        void giftbangSuc(List<TuhaoBean> tuhaoBeans);

        void guanzhuSuc();

        void quxiaoguanzhuSuc();

        void getAdressSul(String address,EnterChatRoomData chatRoomData);

        /**
         * Called when a ranking page request returns an empty list, instead of giftbangSuc.
         */
        void getbangNOMOre();

    }
}
