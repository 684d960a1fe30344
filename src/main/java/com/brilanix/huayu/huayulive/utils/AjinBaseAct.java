/*
 * Abstract base activity. onCreate sets the layout from LayoutRes, binds ButterKnife views,
 * enables navigation, sets the toolbar title from setTitleStr and then calls initView, so bound
 * views are ready inside initView. userId is set from the stored user in onCreate and again in
 * onResume, or to 0 when the shared login flag is false. An RxManager is created the first time it
 * is asked for and is cleared in onDestroy.
 */
package com.brilanix.huayu.huayulive.utils;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.base.BaseActivity;
import com.solvovia.ystartlibrary.base.ImpBasePresenter;
import com.solvovia.ystartlibrary.rx.RxManager;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

/**
 * 基本的activity的封装
 */

public abstract class AjinBaseAct<P extends ImpBasePresenter> extends BaseActivity<P> {
    /**
     * Stays null until getRxManager is first called; onDestroy clears it only if it was created.
     */
    private RxManager rxManager;

    public RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a subclass returns 0, no layout is set here before ButterKnife.bind runs.
        if (LayoutRes() != 0)
            setContentView(LayoutRes());
        ButterKnife.bind(this);
        setEnabledNavigation(true);
        String title = setTitleStr();
        // A null from setTitleStr leaves the toolbar title unchanged.
        if (title != null) {
            setmToolbarTitle(title);
        }
        if (isLogin()) {
            userId = DaoManager.getInstance().getUserBean().getId();
        } else {
            userId = 0;
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeating the lookup on resume picks up a login or logout made while another screen was
        // in front.
        if (isLogin()) {
            userId = DaoManager.getInstance().getUserBean().getId();
        } else {
            userId = 0;
        }
    }

    public abstract int LayoutRes();

    public abstract void initView();

    public abstract String setTitleStr();

    /**
     * Returns false when not logged in; otherwise true for any password status other than 0.
     */
    public boolean isSettingPassWord() {
        if (isLogin()) {
            return DaoManager.getInstance().getUserBean().getPasswordStatus() != 0;
        } else {
            return false;
        }
    }

    public boolean isLogin() {
        return GeneralPreferencesUtils.getSharedPreference(this, Config.ISLOGIN, false);
    }

    @Override
    public void getdata() {

    }

    @Override
    protected P bindPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxManager != null) {
            rxManager.clear();
        }
    }
}
