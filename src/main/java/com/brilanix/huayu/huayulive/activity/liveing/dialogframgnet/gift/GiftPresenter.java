/*
 * Fetches the user's balance for the gift dialog and hands the outcome to its view. getyuE
 * requests findMoney for the given id from FmApi, passes the stream through RxTransformer's error
 * handling and delivers results on the Android main thread, so the view callbacks can touch
 * widgets. Success passes the AcoumtBean to getyueSuccful, and failure logs the error code and
 * forwards it to onFailure. A not-logged-in signal runs the base handling and is only logged.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class GiftPresenter extends BasePresenterImpl<GiftContact.GiftView> implements GiftContact.GiftPresenter{
    public GiftPresenter(GiftContact.GiftView mBaseIView) {
        super(mBaseIView);
    }

    @Override
    public void getyuE(long id) {
        FmApi.Factory.createService()
                .findMoney(id)
                .compose(RxTransformer.<AcoumtBean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AcoumtBean>() {
                    @Override
                    protected void onSuccess(AcoumtBean data) {
                        mBaseIView.getyueSuccful(data);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // Base failure handling runs before the code is logged and passed to the
                        // view.
                        super.onFailure(throwable);
                        KLog.i("wornima",throwable.getCode());
                        mBaseIView.onFailure(throwable.getCode());
                    }

                    @Override
                    public void noLogin() {
                        super.noLogin();
                        KLog.i("wornima","noLogin");
                    }
                });
    }
}
