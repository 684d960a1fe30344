/*
 * Fetches one page of the user's purchased albums, ten per page, and routes the result to the
 * view. Page 1 goes to refreshsuccess and any other page to moresuccess. An empty page also
 * triggers nomore, after the data callback. Errors pass through the library's error handler and
 * reach the view as onFailure with a code.
 */
package com.brilanix.huayu.huayulive.activity.myproject;

import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MyProjectPresenter extends BasePresenterImpl<MyProjectContact.MyProjectview> implements MyProjectContact.MyProjectPresenter {
    public MyProjectPresenter(MyProjectContact.MyProjectview myProjectview) {
        super(myProjectview);
    }

    @Override
    public void getBuyProject(RxAppCompatActivity context, final int start, long userid) {
        // The request is tied to the activity lifecycle, so it is disposed at the matching end
        // event. Callbacks run on the main thread because they update views.
        FmApi.Factory.createService().findMyBuy(start,10,userid)
                .compose(context.bindToLifecycle())
                .compose(RxTransformer.<List<LiteraryworksData>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiteraryworksData>>(){
                    @Override
                    protected void onSuccess(List<LiteraryworksData> t) {
                        if (start==1) {
                            mBaseIView.refreshsuccess(t);
                        } else {
                            mBaseIView.moresuccess(t);
                        }
                        // Example: page 3 returns an empty list, so moresuccess adds nothing and
                        // nomore then stops further load-more requests.
                        if (t.size()<=0){
                            mBaseIView.nomore();
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.onFailure(throwable.getCode());
                    }

                });

    }
}
