/*
 * Loads the system-notice list and single notices for the view, choosing between two server calls
 * by a stored login flag. Each public entry point reads Config.ISLOGIN from shared preferences and
 * routes to a variant that either omits the user or adds the id of the user held by DaoManager.
 * Every request goes through RxTransformer.errorHandle and is delivered on the Android main
 * thread. Results go to the view field inherited from BasePresenterImpl through SystemSuc, and
 * failures go to it as a numeric code through onFailure.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

import android.content.Context;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SystemPresenter extends BasePresenterImpl<SystemContract.SystemView> implements SystemContract.SystemPresenter {
    public SystemPresenter(SystemContract.SystemView tSystemView) {
        super(tSystemView);
    }

    /**
     * The preference read defaults to false, so a missing login flag counts as logged out and the
     * request is sent without a user id.
     */
    @Override
    public void getSystemList(Context context, int page, int size) {
        if (!GeneralPreferencesUtils.getSharedPreference(context, Config.ISLOGIN, false)) {
            findNotLoginMessageForApp(page, size);
        } else {
            findMessageForApp(page, size);
        }
    }

    /**
     * 获取系统通知列表
     */
    private void findNotLoginMessageForApp(int page, int size) {
        FmApi.Factory.createService().findMessageForApp(page, size)
                .compose(RxTransformer.<List<SystemInfomationBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemInfomationBean>>() {
                    @Override
                    protected void onSuccess(List<SystemInfomationBean> infomationBeans) {
                        // An empty page is reported as onComplete instead of SystemSuc, so a
                        // paging list treats zero items as the end of data; for example, page 3
                        // with no rows triggers onComplete only.
                        if (infomationBeans.size() == 0) {
                            mBaseIView.onComplete();
                        } else {
                            mBaseIView.SystemSuc(infomationBeans);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        // The base observer's own handling runs first, then the view receives only
                        // the numeric code, not the throwable.
                        super.onFailure(responeThrowable);
                        mBaseIView.onFailure(responeThrowable.getCode());
                    }
                });
    }

    /**
     * 获取系统通知列表
     */
    private void findMessageForApp(int page, int size) {
        // Needs a stored user: the id comes from DaoManager's current UserBean and is read when
        // the request is built, not when the response arrives.
        FmApi.Factory.createService().findMessageForApp(page, size, DaoManager.getInstance().getUserBean().getId())
                .compose(RxTransformer.<List<SystemInfomationBean>>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemInfomationBean>>() {
                    @Override
                    protected void onSuccess(List<SystemInfomationBean> infomationBeans) {
                        if (infomationBeans.size() == 0) {
                            mBaseIView.onComplete();
                        } else {
                            mBaseIView.SystemSuc(infomationBeans);
                        }
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.onFailure(responeThrowable.getCode());
                    }
                });
    }

    /**
     * The int id widens to long when it is passed to the private lookups.
     */
    @Override
    public void getSystem2(Context context, int id) {
        if (!GeneralPreferencesUtils.getSharedPreference(context, Config.ISLOGIN, false)) {
            findNotLoginMessageById(id);
        } else {
            findMessageById(id);
        }
    }

    /**
     * 通过id获取系统通知
     */
    private void findMessageById(long id) {
        // Same request as the logged-out lookup, but it is tagged with the stored user's id;
        // unlike the list calls there is no empty check, so every result goes straight to
        // SystemSuc.
        FmApi.Factory.createService().findMessageById(id, DaoManager.getInstance().getUserBean().getId())
                .compose(RxTransformer.<System2Bean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<System2Bean>() {
                    @Override
                    protected void onSuccess(System2Bean s) {
                        mBaseIView.SystemSuc(s);
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.onFailure(responeThrowable.getCode());
                    }
                });
    }

    /**
     * 通过id获取系统通知
     */
    private void findNotLoginMessageById(long id) {
        FmApi.Factory.createService().findMessageById(id)
                .compose(RxTransformer.<System2Bean>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<System2Bean>() {
                    @Override
                    protected void onSuccess(System2Bean s) {
                        mBaseIView.SystemSuc(s);
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        mBaseIView.onFailure(responeThrowable.getCode());
                    }
                });
    }

}
