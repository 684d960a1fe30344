/*
 * Runs the membership purchase request for BuyMemberAct. BuyMember shows a loading message and
 * calls tobeMember through FmApi. On the main thread it passes the returned payment string to the
 * view's Alipay or WeChat callback, according to paytype. On failure, the base observer handles
 * the error and then the loading message is closed; the IBaseView methods this class also
 * implements do nothing.
 */
package com.brilanix.huayu.huayulive.activity.buymember;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BuyMemberPresenter extends BasePresenterImpl<BuyMemberContact.BuyMemberview> implements BuyMemberContact.BuyMemberPresenter {
    public BuyMemberPresenter(BuyMemberContact.BuyMemberview view) {
        super(view);
    }

    @Override
    public void BuyMember(long id, double moeny, final int paytype) {
        if (paytype == 0) {
            mBaseIView.showLoading("支付宝购买会员");
        } else {
            mBaseIView.showLoading("微信购买会员");
        }
        FmApi.Factory.createService().tobeMember(id, moeny, paytype).compose(RxTransformer.<String>errorHandle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String userBean) {
                mBaseIView.closeLoading();
                // Only pay types 0 and 1 reach a view callback; any other pay type just closes the
                // loading message.
                if (paytype == 0) {
                    mBaseIView.AliBuymembersucrss(userBean);
                } else if (paytype == 1) {
                    mBaseIView.WechtBuymembersucrss(userBean);
                }
            }

            @Override
            public void onFailure(ResponeThrowable responeThrowable) {
                // The base observer's handling runs first, then the loading message is closed so
                // it does not stay on screen.
                super.onFailure(responeThrowable);
                mBaseIView.closeLoading();
            }
        });
    }

    /**
     * These view methods required by the contract are empty here; all loading feedback goes
     * through mBaseIView.
     */
    @Override
    public void showLoading(String str) {

    }

    @Override
    public void showLoading(String str, boolean isShowFull) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onComplete() {

    }
}
