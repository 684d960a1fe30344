/*
 * Requests an agreement by type from the FmApi service and passes the result to the bound view. A
 * loading indicator is shown before the request starts.
 */
package com.brilanix.huayu.huayulive.activity.web;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.AgreementBean;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WebPresenter extends BasePresenterImpl<WebContact.Webtview> implements WebContact.WebPresenter {
    public WebPresenter(WebContact.Webtview baseIView) {
        super(baseIView);
    }

    @Override
    public void getAgreement(int type) {
        mBaseIView.showLoading("加载中.....");
        FmApi.Factory.createService()
                .findAgreementByType(type)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AgreementBean>() {
                    @Override
                    protected void onSuccess(AgreementBean bean) {
                        mBaseIView.Websucrss(bean);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }
                });

    }
}
