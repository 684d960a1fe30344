/*
 * Turns user actions in a live room into FmApi requests and reports the results back to the view.
 * Each public method gets a service from FmApi.Factory, passes the request through
 * RxTransformer.errorHandle(), moves results to the Android main thread and subscribes a
 * BaseObserver. Actions the user waits on show a loading indicator first and close it on success
 * and on failure. The rank, heartbeat and quiet close requests run without one. Manager and
 * blacklist results are tagged with the int constants below, so the view can tell four actions
 * apart through two callbacks.
 */
package com.brilanix.huayu.huayulive.activity.living2.presenter;

import com.brilanix.huayu.huayulive.activity.living2.wigeat.RankBean;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.ClosePlayBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LivingPresenter extends BasePresenterImpl<LivingContarct.LivingView> implements LivingContarct.LivingPresenter {
    /**
     * These are type codes for the callbacks: addsuc gets 0 or 1 and addhei gets 2 or 3. The view
     * receives them back unchanged and uses them to tell which action succeeded.
     */
    public static final int addmanager=0;
    public static final int removemanager=1;
    public static final int addhei=2;
    public static final int removehei=3;

    /**
     * The view is handed to the base class, and every callback below reaches it through the
     * inherited mBaseIView.
     */
    public LivingPresenter(LivingContarct.LivingView liveingviews) {
        super(liveingviews);

    }


    @Override
    public void addfang(long user, long lives, long useId,String nick) {
        mBaseIView.showLoading("稍等...");
        // observeOn moves the callbacks to the main thread because they touch the view. Without
        // it, loading and list updates would run on whatever thread the request completes on.
        FmApi.Factory.createService().addRoomManage(user,lives,useId)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Fangguanbean>() {
                    @Override
                    protected void onSuccess(Fangguanbean fangguanbean) {
                        // Additions report position -1 because no existing list entry is involved.
                        // closeLoading runs here and in onFailure, so the indicator closes on
                        // either outcome.
                        mBaseIView.addsuc(addmanager,nick,-1);
                        mBaseIView.closeLoading();

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }
                });


    }

    @Override
    public void removefang(long user, long lives,String nick,int pos) {
        mBaseIView.showLoading("稍等...");
        FmApi.Factory.createService().updRoomManage(user,lives)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Fangguanbean>() {
                    @Override
                    protected void onSuccess(Fangguanbean fangguanbean) {
                        // A removal sends the caller's pos back with code 1, so the view can find
                        // the entry it asked to remove.
                        mBaseIView.addsuc(removemanager,nick,pos);
                        mBaseIView.closeLoading();

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }
                });

    }

    @Override
    public void finishLive(long id) {
        mBaseIView.showLoading("关闭中...");
        FmApi.Factory.createService().closePlay(id)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClosePlayBean>() {
                    @Override
                    protected void onSuccess(ClosePlayBean bean) {
                mBaseIView.finishSuc();
                mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // finishSuc is also called when closing fails, so the view is told to
                        // finish after the close attempt whatever the server answered.
                        mBaseIView.finishSuc();
                        mBaseIView.closeLoading();

                    }
                });

    }

    @Override
    public void getrank(long id) {
        // There is no loading indicator and no onFailure override here. A failed rank request gets
        // only BaseObserver's default handling, and the view is not called.
        FmApi.Factory.createService().rankByLiveRoom(id)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RankBean>() {
                    @Override
                    protected void onSuccess(RankBean bean) {
                        mBaseIView.getSuc(bean.getRank());
                    }
                });
    }

    @Override
    public void finishi(long id) {
        // Sends the same closePlay request as finishLive, but through finishiLive, which shows no
        // loading and calls no view method.
        finishiLive(id);
    }

    @Override
    public void addBlacklist(long liveroomId, long userId,String usernick) {
        mBaseIView.showLoading("添加中...");

        // The first two arguments are fixed at 0L. Only the user id and then the room id vary,
        // which is the reverse of this method's parameter order.
        FmApi.Factory.createService().addBlacklist(0L,0L,userId,liveroomId)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse response) {
                        // Blacklist additions use code 2 and position -1, the same pattern as the
                        // manager callbacks but through addhei.
                        mBaseIView.addhei(addhei,usernick,-1);
                        mBaseIView.closeLoading();

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }
                });

    }

    @Override
    public void updBlacklist(long liveroomId, long userId,String usernick,int postion) {
        mBaseIView.showLoading("移除中...");

        FmApi.Factory.createService().updBlacklist(0L,0L,userId,liveroomId)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {

                    @Override
                    protected void onSuccess(NoDataResponse response) {
                        // A removal reports code 3 with the caller's position unchanged.
                        mBaseIView.addhei(removehei,usernick,postion);
                        mBaseIView.closeLoading();

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }
                });

    }

    @Override
    public void xintiao(long roomId) {
        // A heartbeat for the room that shows no loading and calls no view method. On success it
        // only logs the response message and error code.
        FmApi.Factory.createService().liveHeartbeat(roomId)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse response) {
                        KLog.i("data:"+response.getMsg()+"data"+response.getErrcode());

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);

                    }
                });


    }
    /**
     * A silent close used by finishi. Both callbacks leave the view untouched, so the caller gets
     * no signal about the outcome.
     */
    private void finishiLive(long closeAt) {
        FmApi.Factory.createService().closePlay(closeAt)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClosePlayBean>() {
                    @Override
                    protected void onSuccess(ClosePlayBean bean) {

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                    }
                });

    }



}
