/*
 * Sends the blacklist requests through FmApi and turns the results into view callbacks.
 * FindManageList fetches page start, ten entries long, for the given id, routes page 1 to
 * BlackListRefresh and other pages to BlackListMore, then calls notmore if the page was empty;
 * errors reach the view's onFailure with their code. updBlackList shows a loading indicator and
 * sends the update; on success it toasts, tells the view to drop the row and hides the indicator,
 * and on failure it only hides the indicator. Both chains apply RxTransformer.errorHandle and
 * deliver on the main thread.
 */
package com.brilanix.huayu.huayulive.activity.blacklist;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.BlackListBean;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class BlackListPresenter extends BasePresenterImpl<BlackListContact.BlackListview> implements BlackListContact.BlackListPresenter {

    public BlackListPresenter(BlackListContact.BlackListview mBaseIView) {
        super(mBaseIView);
    }

    @Override
    public void FindManageList( RxAppCompatActivity mActivity, int start, int id) {
        // 10 is the page size; bindToLifecycle ties the request to the activity, so it is disposed
        // at the matching lifecycle end.
        FmApi.Factory.createService().findBlacklist(start,10,id)
                .compose(mActivity.bindToLifecycle())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BlackListBean>>() {
                    @Override
                    protected void onSuccess( List<BlackListBean> list) {
                        // start is the value captured when the request began, so a later counter
                        // change cannot reroute this response.
                        if (start==1){
                            mBaseIView.BlackListRefresh(list);
                        }else {
                            mBaseIView.BlackListMore(list);
                        }
                        // The empty page is still delivered first, so a refresh with no entries
                        // clears the list and shows the empty view before load-more is stopped.
                        if (list.size()<=0){
                            mBaseIView.notmore();
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // Forwarding the code lets BlackListAct undo its page increment and stop
                        // the refresh spinner.
                        mBaseIView.onFailure(throwable.getCode());
                    }
                });
    }

    @Override
    public void updBlackList(RxAppCompatActivity mActivity, long id) {
        // The indicator is shown before the request; both outcomes below close it.
        mBaseIView.showLoading("取消房管");
        // The last argument is the signed-in user's id from the local store.
        FmApi.Factory.createService().updBlacklist(0L, 0L, id, DaoManager.getInstance().getUserBean().getId())
                .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>(){
                    @Override
                    protected void onSuccess(NoDataResponse response) {
                        ToastUtil.showToast("取消成功");
                        // Runs before closeLoading, so the row is removed while the indicator is
                        // still up.
                        mBaseIView.updBlackListSuccess();
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // The view's onFailure is not called here, so BlackListAct's page rollback
                        // does not run for a failed removal.
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
