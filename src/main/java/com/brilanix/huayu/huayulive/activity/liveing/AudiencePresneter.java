/*
 * Implements the audience presenter by calling FmApi service endpoints through RxJava and
 * reporting the results to the view held by the base presenter. Each request gets a fresh service
 * from FmApi.Factory, passes through an RxTransformer error handler and is observed on the Android
 * main thread, so the view callbacks run on the UI thread. Empty or null results go to separate
 * callbacks. Only some methods forward failures to the view; the others rely on BaseObserver's
 * default failure handling.
 */
package com.brilanix.huayu.huayulive.activity.liveing;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.GiftBean;
import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class AudiencePresneter extends BasePresenterImpl<AudienContract.AudienView> implements AudienContract.AudienPresenter{

    /**
     * The view is handed to BasePresenterImpl, and the callbacks below reach it through
     * mBaseIView.
     */
    public AudiencePresneter(AudienContract.AudienView view) {
        super(view);
    }

    @Override
    public void getGiftList() {
        FmApi.Factory.createService().findGift().compose(RxTransformer.<List<GiftBean>>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<GiftBean>>() {
            @Override
            protected void onSuccess(List<GiftBean> body) {
                // An empty gift list calls onComplete instead of AudienGift, so the view never
                // receives an empty list.
                if (body.size()!=0){
                    mBaseIView.AudienGift(body);
                }else {
                    mBaseIView.onComplete();
                }
            }
        });
    }

    @Override
    public void getpullurl(long userId,long live_id) {
        // Uses errorHandleWithEquivocal rather than errorHandle, and onSuccess checks for null, so
        // a response without data ends in onComplete instead of getPullUrl.
        FmApi.Factory.createService().findLiveForDetail(userId,live_id).compose(RxTransformer.<AudiceBean>errorHandleWithEquivocal()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AudiceBean>() {
            @Override
            protected void onSuccess(AudiceBean data) {
                if (data==null){
                    mBaseIView.onComplete();
                }else {
                    mBaseIView.getPullUrl(data);
                }
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                // super.onFailure runs the base handling first, and then the view gets the numeric
                // error code through onFailure.
                super.onFailure(responeThrowable);
                mBaseIView.onFailure(responeThrowable.getCode());
            }
        });
    }

    @Override
    public void sendGift(long userId, long liveId, long id,int num,final GiftBean giftBean) {
        FmApi.Factory.createService().giveGift(userId,liveId,id,num).compose(RxTransformer.<JsonElement>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<JsonElement>() {
            @Override
            protected void onSuccess(JsonElement jsonElement) {
                mBaseIView.sendSuc(giftBean);
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
                mBaseIView.sendFrai(responeThrowable.getCode());
            }
        });
    }

    @Override
    public void getgiftbang(long userId, int type, int page,int size) {
        FmApi.Factory.createService().giftList(userId,type,page,size).compose(RxTransformer.<List<TuhaoBean>>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<TuhaoBean>>() {
            @Override
            protected void onSuccess(List<TuhaoBean> data) {
                if (data.size() != 0){
                    mBaseIView.giftbangSuc(data);
                }else {
                    mBaseIView.getbangNOMOre();
                }
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
            }
        });
    }

    @Override
    public void guanzhu(long userId,long live_id) {
        FmApi.Factory.createService().addFocus(userId,live_id).compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NoDataResponse>() {
            @Override
            protected void onSuccess(NoDataResponse body) {
                mBaseIView.guanzhuSuc();
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
            }
        });
    }

    @Override
    public void quxiaoguanzhu(long userId) {
        // The second argument of cancelFocus comes from DaoManager's stored user bean, so a user
        // bean is expected to be stored before this is called. There is no onFailure override, so
        // errors get only the base handling.
        FmApi.Factory.createService().cancelFocus(userId, DaoManager.getInstance().getUserBean().getId()).compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NoDataResponse>() {
            @Override
            protected void onSuccess(NoDataResponse body) {
                mBaseIView.quxiaoguanzhuSuc();
            }
        });
    }

    @Override
    public void getroomaddress(final String id,final EnterChatRoomData chatRoomData) {
        FmApi.Factory.createService().getChatroomAddr(id).compose(RxTransformer.<String>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                // The address string is logged with KLog before it is passed back along with the
                // unchanged chat room data.
                KLog.a(data);
                mBaseIView.getAdressSul(data,chatRoomData);
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                super.onFailure(responeThrowable);
            }
        });
    }

    @Override
    public void addBlacklist(long userId, long liveId) {
        // The first two arguments are fixed at 0L, and liveId is passed before userId, the reverse
        // of this method's parameter order. Success does nothing, and errors get only the base
        // handling.
        FmApi.Factory.createService().addBlacklist(0L, 0L, liveId, userId).compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NoDataResponse>() {
            @Override
            protected void onSuccess(NoDataResponse body) {

            }
        });
    }

    @Override
    public void updBlacklist(long userId, long liveId) {
        // Uses the same argument layout as addBlacklist, but calls the updBlacklist endpoint;
        // success is likewise ignored.
        FmApi.Factory.createService().updBlacklist(0L, 0L, liveId, userId).compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NoDataResponse>() {
            @Override
            protected void onSuccess(NoDataResponse body) {

            }
        });
    }
}
