/*
 * Runs the voice-play screen's comment, playback, purchase and delete requests against FmApi and
 * reports each outcome to the Pinglunview passed to the constructor. Each method builds a fresh
 * service call, delivers results on the Android main thread, and turns success or specific error
 * codes into matching view callbacks. Posting, playing and deleting open a loading dialog first;
 * fetching comments and buying do not.
 */
package com.brilanix.huayu.huayulive.activity.playvoice;

import android.app.Activity;

import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ExceptionHandler;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PinglunPrenster extends BasePresenterImpl<PinlunContarct.Pinlunview> implements PinlunContarct.PinlunPresenter {

    public PinglunPrenster(PinlunContarct.Pinlunview pinlunviews) {
        super(pinlunviews);
    }

    @Override
    public void pinglun(String uuid, long userid, final long recordid, String content) {
        // The dialog opened here is closed on both the success path and the failure path below.
        mBaseIView.showLoading("上传中");
        FmApi.Factory.createService().addComments(uuid, userid, recordid, content).
                compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse data) {
                        // Hands back the text that was submitted, because the server's response to
                        // this call carries no data.
                        mBaseIView.pinglunSuc(content);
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
    public void getpiunglun(String token, long recordid, final int pagenum, int yemian) {
        // The arguments reach findComments in the order pagenum, yemian, recordid, token.
        // subscribeOn moves the request onto the io scheduler, and results come back on the main
        // thread.
        FmApi.Factory.createService()
                .findComments(pagenum, yemian, recordid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<PinglunBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<PinglunBean>> data) {
                        // Only code 200 counts as success. An empty page is reported through
                        // onComplete instead of getsuc; a non-empty page goes to getsuc together
                        // with the server's total count. Any other code is passed to onFailure
                        // unchanged.
                        if (data.getCode() == 200) {
                            if (data.getData().size() == 0) {
                                mBaseIView.onComplete();
                            } else {
                                mBaseIView.getsuc(data.getData(), data.getTotal());
                            }
                        } else {
                            mBaseIView.onFailure(data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors are mapped by ExceptionHandler to a numeric
                        // code, so the view gets the same onFailure callback as it does for
                        // server-side codes.
                        mBaseIView.onFailure(ExceptionHandler.handleException(e).getCode());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void paly(final RxAppCompatActivity activity, long id, final int type, final long albumid, final Activity context) {
        mBaseIView.showLoading("请稍等");
        FmApi.Factory.createService()
                .recordPlay(id, type, albumid)
                .compose(activity.<BaseResponse<YinPinBean>>bindToLifecycle())
                .compose(RxTransformer.<BaseResponse<YinPinBean>>errorHandleWithEquivocal())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<YinPinBean>() {

                    @Override
                    protected void onSuccess(YinPinBean data) {
                        KLog.a("data:" + data);
                        mBaseIView.getplayurl(data, type);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // Code 3 opens LoginActivity and still falls through to the checks below
                        // and to closeLoading. Code 2 passes only the message; code 1001 also
                        // passes the code and the requested type. String concatenation turns a
                        // null message into the text "null". Other codes get no view callback
                        // beyond closing the dialog.
                        if (throwable.getCode() == 3) {
                            Utils.startIntent(activity, LoginActivity.class);
                        }
                        if (throwable.getCode() == 2) {
                            mBaseIView.getplayfair("" + throwable.getMessage());
                        } else if (throwable.getCode() == 1001) {
                            mBaseIView.getplayfair(throwable.getCode(), type, "" + throwable.getMessage());
                        }
                        mBaseIView.closeLoading();
                    }
                });

    }

    @Override
    public void buyalubm(long userid, long alubmid, final long ids, final int type) {
        // ids is sent as the third request argument and is also handed back to buyalumbsuc
        // together with type. A failure with code 1 is reported through yuebuzu; other failures
        // reach only the base observer's handling.
        FmApi.Factory.createService()
                .addMyBuy(userid, alubmid, ids).
                compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse data) {
                        KLog.i(data.toString());
                        mBaseIView.buyalumbsuc(type, ids);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        if (throwable.getCode() == 1)
                            mBaseIView.yuebuzu();
                    }
                });
    }

    @Override
    public void deletePl(RxAppCompatActivity activity, long id, final int position) {
        // Uses the same lifecycle binding as paly. Here the failure hook overridden is onError,
        // not onFailure.
        mBaseIView.showLoading("删除评论，请稍等");
        FmApi.Factory.createService()
                .delComments(id)
                .compose(activity.<BaseResponse<NoDataResponse>>bindToLifecycle())
                .compose(RxTransformer.<BaseResponse<NoDataResponse>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse data) {
                        mBaseIView.closeLoading();
                        // position is the value captured when deletePl was called, and it is
                        // handed back unchanged after the dialog closes.
                        mBaseIView.deletSuc(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError runs first, then the dialog opened at the
                        // start of deletePl is closed.
                        super.onError(e);
                        mBaseIView.closeLoading();
                    }
                });

    }
}
