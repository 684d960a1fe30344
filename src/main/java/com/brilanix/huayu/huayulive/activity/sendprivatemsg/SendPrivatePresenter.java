/*
 * Sends one private message through the API service and reports the result to the view. The call
 * passes through the library's error-handling transformer and is observed on the Android main
 * thread, so the success path can finish the activity and show a toast directly. The failure path
 * first runs BaseObserver's own handling, then closes any loading indicator.
 */
package com.brilanix.huayu.huayulive.activity.sendprivatemsg;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.SendPrivate;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SendPrivatePresenter extends BasePresenterImpl<SendProvateMsgContact.SendProvateMsgView> implements SendProvateMsgContact.SendProvateMsgPresenter {
    public SendPrivatePresenter(SendProvateMsgContact.SendProvateMsgView mBaseIView) {
        super(mBaseIView);
    }

    @Override
    public void SendPrivteMsg(long from, long to , String msg) {
        FmApi.Factory.createService().addPrivateChat(from, to,msg)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SendPrivate>() {

                    @Override
                    protected void onSuccess(SendPrivate sendPrivate) {
                        mBaseIView.closeLoading();
                        mBaseIView.SendProvateMsgSuccess();
                        ToastUtil.showToast("发送私信成功");
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        // Keeps the base observer's failure behaviour before the presenter's own
                        // cleanup.
                        super.onFailure(responeThrowable);
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * The contract makes the presenter an IBaseView too, so these view callbacks must exist; here
     * each one does nothing.
     */
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void showLoading(String content, boolean cancleable) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(int errorCode) {

    }
}
