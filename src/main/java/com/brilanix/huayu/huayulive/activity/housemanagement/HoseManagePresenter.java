/*
 * Loads the current user's room managers page by page and revokes a manager on the server,
 * reporting each outcome to HoseManageview. Both requests are tied to the given activity's
 * lifecycle, pass through RxTransformer.errorHandle, and deliver on the main thread. The view
 * chooses the page number; this class only uses it to tell a refresh from an append.
 */
package com.brilanix.huayu.huayulive.activity.housemanagement;

import com.brilanix.huayu.huayulive.activity.living2.presenter.Fangguanbean;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.HouseManageMentBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class HoseManagePresenter extends BasePresenterImpl<HoseManageContact.HoseManageview> implements HoseManageContact.HoseManagePresenter {
    public HoseManagePresenter(HoseManageContact.HoseManageview baseIView) {
        super(baseIView);
    }

    @Override
    public void FindManageList(RxAppCompatActivity activity, final int start, int userId) {
        FmApi.Factory.createService()
                .findManageList(start, 10, userId)
                .compose(activity.bindToLifecycle())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HouseManageMentBean>>() {
                    @Override
                    protected void onSuccess(List<HouseManageMentBean> bean) {
                        // Page 1 replaces the list and any other page is appended; for example,
                        // start 3 goes to HoseManageMore.
                        if (start == 1) {
                            mBaseIView.HoseManageRefresh(bean);
                        } else {
                            mBaseIView.HoseManageMore(bean);
                        }
                        // An empty page ends load-more even on a refresh: start 1 with zero rows
                        // calls HoseManageRefresh and then notmore.
                        if (bean.size() <= 0)
                            mBaseIView.notmore();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        // After the base handling, a failure is reported as end of list, which
                        // stops both the refresh spinner and load-more in the view.
                        mBaseIView.notmore();
                    }
                });
    }

    @Override
    public void updRoomManage(RxAppCompatActivity activity, long useid) {
        // The loading dialog opened here is closed in both onSuccess and onFailure.
        mBaseIView.showLoading("取消房管");
        FmApi.Factory.createService()
                .updRoomManage(useid, DaoManager.getInstance().getUserBean().getId())
                .compose(activity.bindToLifecycle())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Fangguanbean>() {
                    @Override
                    protected void onSuccess(Fangguanbean fangguanbean) {
                        ToastUtil.showToast("取消成功");
                        // The view removes the row before the dialog closes.
                        mBaseIView.updRoomManageSuccess();
                        mBaseIView.closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                        mBaseIView.closeLoading();
                    }
                });
    }
}
