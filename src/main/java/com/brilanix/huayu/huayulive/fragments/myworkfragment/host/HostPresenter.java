/*
 * Loads one page of DynamicBean items for HostView, choosing between an anonymous request and one
 * that adds the stored user's id, based on the login flag in shared preferences. Both requests ask
 * for 10 items per page, pass through errorHandle and deliver on the main thread. Results go to
 * hostsucess, and a failure goes to onFailure with its code.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment.host;

import android.content.Context;

import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.BasePresenterImpl;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class HostPresenter extends BasePresenterImpl<HostContart.HostView> implements HostContart.HostPresenter {
    public HostPresenter(HostContart.HostView hostView) {
        super(hostView);
    }

    @Override
    public void FindAllClass(Context context,String start) {
        // The login flag defaults to false, so a missing preference takes the anonymous path.
        if (!GeneralPreferencesUtils.getSharedPreference(context, Config.ISLOGIN,false)){
            NotLoginFindAllClass(start);
        }else {
            FindAllClass(start);
        }
    }

    private void NotLoginFindAllClass(String start) {
        // The first argument is the page size of 10 and the second the page number; start is
        // already a string, so the concatenation leaves it unchanged.
        FmApi.Factory.createService()
                .findAllSchool("10",""+start)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DynamicBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicBean> dynamicBeen) {
                        mBaseIView.hostsucess(dynamicBeen);
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        // Runs the base failure handling, then passes only the error code to the
                        // view, which lowers its page counter.
                        mBaseIView.onFailure(e.getCode());
                    }
                });
    }
    private void FindAllClass(String start){
        // The logged-in request adds the user id from DaoManager's stored user bean, read at
        // request time.
        FmApi.Factory.createService()
                .findAllSchool("10",""+start, DaoManager.getInstance().getUserBean().getId())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DynamicBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicBean> dynamicBeen) {
                        mBaseIView.hostsucess(dynamicBeen);
                    }

                    @Override
                    public void onFailure(ResponeThrowable e) {
                        super.onFailure(e);
                        mBaseIView.onFailure(e.getCode());
                    }
                });
    }
}
