/*
 * Loads pages of followers for MyFansAct and can send an unfollow request, reporting results
 * through the view interface. Each request is built from FmApi, bound to the given activity's
 * lifecycle, run through the shared error handling and observed on the main thread, so view
 * callbacks run on the UI thread. The page number decides between refresh and append, and an empty
 * page ends load-more.
 */
package com.brilanix.huayu.huayulive.activity.attention;

import com.solvovia.ystartlibrary.net.rx.BaseResponse;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.MyAttionBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MyFansPresenter extends BasePresenterImpl<MyFansContact.myAttionView> implements MyFansContact.myAttionPresenter {
    public MyFansPresenter(MyFansContact.myAttionView view) {
        super(view);
    }

    @Override
    public void myAttion(RxAppCompatActivity activity, final int start, int pageSize, long userId) {
        FmApi.Factory.createService().findFans(start,pageSize,userId)
                .compose(activity.<BaseResponse<List<MyAttionBean>>>bindToLifecycle())
                .compose(RxTransformer.<List<MyAttionBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MyAttionBean>>() {
                    @Override
                    protected void onSuccess(List<MyAttionBean> myAttionBeans) {
                        // Example: page 1 calls refreshsucrss, while page 4 returning 0 items
                        // calls moresucrss with an empty list and then notmore.
                        if(start==1) {
                            mBaseIView.refreshsucrss(myAttionBeans);
                        }else{
                            mBaseIView.moresucrss(myAttionBeans);
                        }
                        // This runs after the success callback, so loadMoreEnd wins over the
                        // loadMoreComplete that the callback set.
                        if(myAttionBeans.size()<=0){
                            mBaseIView.notmore();
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        // The error code lets MyFansAct step start back and show the retry footer.
                        mBaseIView.onFailure(e.getCode());
                    }
                });
    }

    @Override
    public void cancelFocus(RxAppCompatActivity activity, long id) {
        // The loading indicator stays up until success or failure below closes it.
        mBaseIView.showLoading("取消关注");
        FmApi.Factory.createService().cancelFocus(id, DaoManager.getInstance().getUserBean().getId())
                .compose(activity.<BaseResponse<NoDataResponse>>bindToLifecycle())
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse noDataResponse) {
                        mBaseIView.closeLoading();
                        mBaseIView.cancelsuccess();
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        // On failure only the indicator closes; cancelsuccess is reached only on
                        // success.
                        mBaseIView.closeLoading();
                    }
                });
    }

    /**
     * These IBaseView bodies do nothing, and the requests above report through mBaseIView.
     */
    @Override
    public void showLoading(String s) { }

    @Override
    public void showLoading(String s, boolean b) { }

    @Override
    public void onComplete() { }

    @Override
    public void closeLoading() { }

    @Override
    public void onFailure(int i) { }
}
