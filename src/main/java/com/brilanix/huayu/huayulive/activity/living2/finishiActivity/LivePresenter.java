/*
 * Fetches the current stream's total earnings for the finish screen. getgifttotal calls the
 * service's getTotalThisEarnings and passes the result through the shared error handler. It then
 * switches to the main thread and hands a successful GiftTotal to the view's getSuc.
 */
package com.brilanix.huayu.huayulive.activity.living2.finishiActivity;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LivePresenter extends BasePresenterImpl<LiveContact.LiveFinishView> implements LiveContact.LiveFinishPresenter {

    public LivePresenter(LiveContact.LiveFinishView baseIView) {
        super(baseIView);
    }

    @Override
    public void getgifttotal(long userId, long liveId) {
        // Only success is handled here; anything else is left to BaseObserver and the error
        // transformer.
        FmApi.Factory.createService().getTotalThisEarnings(userId,liveId)
                .compose(RxTransformer.<GiftTotal>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GiftTotal>() {
                    @Override
                    protected void onSuccess(GiftTotal data) {
                        mBaseIView.getSuc(data);
                    }
                });
    }
}
