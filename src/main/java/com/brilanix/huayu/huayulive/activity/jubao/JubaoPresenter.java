/*
 * Sends a report to the server through FmApi and drives the view's loading indicator around it.
 * Jubao builds and subscribes the request, and results are observed on the main thread so the view
 * callbacks can touch the UI. On success the view's JubaoSuc runs and the indicator closes; the
 * failure and completion callbacks close it too. The presenter's own IBaseView methods are empty,
 * so loading UI goes only through mBaseIView.
 */
package com.brilanix.huayu.huayulive.activity.jubao;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class JubaoPresenter extends BasePresenterImpl<JubaoContact.Pinlunview> implements JubaoContact.PinlunPresenter {

    public JubaoPresenter(JubaoContact.Pinlunview pinlunview) {
        super(pinlunview);
    }



    @Override
    public void Jubao(long userId, long aid, int type, int real, String context) {
        mBaseIView.showLoading("上传中");
        // The arguments pass through unchanged in the order user, id, type, category, text.
        FmApi.Factory.createService().addReport(userId, aid, type, real, context)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onSuccess(NoDataResponse bean) {
                        // closeLoading appears in the success, failure and completion callbacks,
                        // so the view may receive it more than once for one request.
                        mBaseIView.JubaoSuc();
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        KLog.a("onFailure");
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * These empty overrides satisfy the interfaces that PinlunPresenter extends, and they do
     * nothing.
     */
    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, boolean touch) {

    }

    @Override
    public void closeLoading() {

    }
}
