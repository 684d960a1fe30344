/*
 * Loads one page of a user's recordings and reports it to the view. A null or empty page is
 * signalled through onComplete instead of getSuc, so getSuc only receives items. Errors pass
 * through the library error handler and reach the view as onFailure with a code.
 */
package com.brilanix.huayu.huayulive.activity.myrecding;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.model.LuYinUpedBean;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MyRecodingPresenter extends BasePresenterImpl<MyRecodingContaract.MyRecodingtview> implements MyRecodingContaract.MyRecodingPresenter {
    public MyRecodingPresenter(MyRecodingContaract.MyRecodingtview myRecodingtview) {
        super(myRecodingtview);
    }

    @Override
    public void getMyRecoding(long userId, int start, int limit) {
        // Results are delivered on the main thread because the view callbacks update the list.
        FmApi.Factory.createService().findRecordingByUser(start,limit,userId)
                .compose(RxTransformer.<List<LuYinUpedBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LuYinUpedBean>>(){
                    @Override
                    protected void onSuccess(List<LuYinUpedBean> t) {
                        // The view treats onComplete as the end of the list, for example when the
                        // page after the last one comes back empty.
                        if (t==null||t.size()==0){
                            mBaseIView.onComplete();
                        }else {
                            mBaseIView.getSuc(t);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.onFailure(responeThrowable.getCode());
                    }
                });
    }
}
