/*
 * Abstract base fragment. Once its view exists, it sets its content from LayoutRes, binds
 * ButterKnife to mRootView, sets userId from the stored user or to 0 when the login flag is false,
 * and then calls initView. userId is looked up again on each resume. onDestroy unbinds the views
 * and clears the RxManager if one was created.
 */
package com.brilanix.huayu.huayulive.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.BaseFragment;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;
import com.solvovia.ystartlibrary.rx.RxManager;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

/**
 * 基本的fragment的封装
 */

public abstract class AjinBaseFragment<P extends ImpBasePresenter> extends BaseFragment<P> {
    /**
     * Public so subclasses can reach it; onDestroy unbinds only when it is set.
     */
    public Unbinder unbinder;

    /**
     * Created on the first getRxManager call, so a fragment that never asks for one has nothing to
     * clear.
     */
    private RxManager rxManager;

    public RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the activity, this passes LayoutRes on even when it is 0, and the content is set
        // before binding so views can be found in mRootView.
        setContentView(LayoutRes());
        unbinder = ButterKnife.bind(this, mRootView);
        if (isLogin()) {
            userId = DaoManager.getInstance().getUserBean().getId();
        } else {
            userId = 0;
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes userId so a login state change made on another screen is seen when this
        // fragment returns.
        if (isLogin()) {
            userId = DaoManager.getInstance().getUserBean().getId();
        } else {
            userId = 0;
        }
    }

    public abstract int LayoutRes();

    public abstract void initView();

    public boolean isLogin() {
        // Reads the same login flag as the activity, through the fragment's current context.
        return (GeneralPreferencesUtils.getSharedPreference(getContext(), Config.ISLOGIN, false));
    }

    @Override
    public void getdata() {

    }

    @Override
    protected P bindPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (rxManager != null) {
            rxManager.clear();
        }
    }
}
