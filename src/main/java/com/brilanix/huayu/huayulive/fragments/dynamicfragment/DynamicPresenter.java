/*
 * Runs the feed screen's requests through FmApi with the shared error transformer, observes
 * results on the main thread and reports them to the view. Positions and ids are captured as
 * finals so each observer can tell the view which row it concerns. getDynamic and paly are tied to
 * the activity lifecycle; the other four calls are not. Failure reporting differs: getDynamic and
 * paly pass every failure to the view, buyalubm only code 1, and dianzai and quxiaodianzan none
 * beyond the base observer.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

import com.solvovia.ystartlibrary.net.rx.BaseResponse;

import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DynamicPresenter extends BasePresenterImpl<DynamicContarct.DynamicView> implements DynamicContarct.DynamicPresenter {


    public DynamicPresenter(DynamicContarct.DynamicView baseIView) {
        super(baseIView);
    }


    @Override
    public void getDynamic(RxAppCompatActivity activity, String campusId, int start, int limit,long userid) {
        KLog.i("key:"+campusId);
        // A one-element array acts as a mutable flag the anonymous observer can change. onSuccess
        // clears it, so onComplete calls tiaozhaun only when the request finished without reaching
        // onSuccess.
        final boolean[] istiaozhuan = {true};

        FmApi.Factory.createService().findArticle(campusId,start, limit, userid)
                .compose(activity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DynamicBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicBean> data) {
                        istiaozhuan[0] =false;
                        try {
                            // A null or empty page goes to onComplete, which ends load-more,
                            // instead of getDynamicSuc, so start is not advanced.
                            if(data==null || data.size()==0){
                                mBaseIView.onComplete();

                            }else {
                                mBaseIView.getDynamicSuc(data);
                            }
                        }catch (NullPointerException e){

                        }

                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // Forwards the error code so the view can mark load-more as failed.
                        mBaseIView.onFailure(throwable.getCode());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        KLog.i("dsafdsfsd");
                        if(istiaozhuan[0]){
                            mBaseIView.tiaozhaun();
                        }
                    }
                });
    }

    @Override
    public void dianzai(long id,long userId,final int postion) {
        FmApi.Factory.createService().addPoint(id, userId)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse response) {
                       mBaseIView.dianzanSuc(postion);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                    }
                });
    }

    @Override
    public void paly(RxAppCompatActivity activity, final long id, int type, long userId, final long albumid, final int postion) {
        FmApi.Factory.createService().recordPlay(id, type, userId)
                .compose(activity.<BaseResponse<YinPinBean>>bindToLifecycle())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<YinPinBean>() {

                    @Override
                    protected void onSuccess(YinPinBean data) {
                        mBaseIView.getsuc(data,postion);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);

                        mBaseIView.getfair(throwable.getCode(),id,albumid,postion);
                    }
                });
    }

    @Override
    public void buyalubm(long userId,final  long albumid, final long id, final int position) {
        FmApi.Factory.createService().addMyBuy(userId,albumid,id)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse data) {
                         KLog.i(data.toString());
                        mBaseIView.buyalumbsuc(id,albumid,position);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // Only code 1 reaches the view, as buyfiar; other codes get the base
                        // observer's handling only.
                        if(throwable.getCode()==1){
                            mBaseIView.buyfiar(throwable.getCode());
                        }
                    }
                });
    }

    @Override
    public void quxiaodianzan(long id, long userId, final int postion) {
        FmApi.Factory.createService().cancelPoint(id,userId)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse noDataResponse) {
                        mBaseIView.quxiaoSuc(postion);
                    }
                });
    }

    @Override
    public void delArticle(long id, final int positon, long userid) {
        // The loading dialog opens before the request, and each of the three outcome callbacks
        // below closes it.
        mBaseIView.showLoading("删除文章");
        FmApi.Factory.createService().delArticle(id, userid)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse noDataResponse) {
                        // The row is removed before the loading dialog closes.
                        mBaseIView.delArticleSuc(positon);
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
