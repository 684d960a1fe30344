/*
 * Sends follow and unfollow requests for the logged-in user through FmApi and reports success to
 * one registered listener. Each call shows a loading message on the passed view, runs the request
 * with the shared error handling, switches to the Android main thread, and closes the loading
 * message whether it succeeds or fails. Only success reaches FoucusBackInterFace, so the listener
 * must be set with setOnFoucusBackInterFace before a request completes.
 */
package com.brilanix.huayu.huayulive.activity.myalbum;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.IBaseView;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

public class AttionUtils {
    /**
     * Passes the logged-in user's id first and the followed id second; that user id is read from
     * DaoManager's stored user bean at call time.
     */
    public void addFocus(IBaseView iBaseView,long addid) {
        iBaseView.showLoading("添加关注");
        FmApi.Factory.createService().addFocus(DaoManager.getInstance().getUserBean().getId(),addid)
                .compose(RxTransformer.<NoDataResponse>errorHandle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse bannerDataBeans) {
                        iBaseView.closeLoading();
                        foucusBackInterFace.AddFocusSccess();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        iBaseView.closeLoading();
                    }
                });

    }


    /**
     * 取消关注
     *
     * @param addid
     */
    public void cancelFocus(IBaseView iBaseView,long addid) {
        iBaseView.showLoading("已经关注");
        // The argument order is the reverse of addFocus: the target id goes first, then the
        // logged-in user's id.
        FmApi.Factory.createService().cancelFocus(addid,DaoManager.getInstance().getUserBean().getId()).compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse bean) {
                        iBaseView.closeLoading();
                        foucusBackInterFace.cancelFocusSccess();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        iBaseView.closeLoading();
                    }
                });
    }

    /**
     * A single listener is shared by both requests; a later set replaces the earlier one.
     */
    private FoucusBackInterFace foucusBackInterFace;

    public void setOnFoucusBackInterFace(FoucusBackInterFace foucusBackInterFace) {
        this.foucusBackInterFace = foucusBackInterFace;
    }

    public interface FoucusBackInterFace {
        void AddFocusSccess();
        void cancelFocusSccess();
    }

}
