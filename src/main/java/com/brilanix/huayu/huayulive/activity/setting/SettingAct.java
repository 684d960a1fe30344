/*
 * Settings screen with links to the two agreement pages, the app version and a logout button. The
 * views and clicks are wired by SettingAct_ViewBinding, and every tap goes through ViewClicked.
 */
package com.brilanix.huayu.huayulive.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.activity.web.WebAct;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.AppUtils;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置：隐私协议、服务协议、当前版本，登录后可退出登录。未登录也能进入。
 */
public class SettingAct extends AjinBaseAct {
    @BindView(R.id.version_tv)
    TextView versionTv;//当前版本
    @BindView(R.id.logout_bt)
    TextView logoutBt;//退出登录

    @Override
    public int LayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public String setTitleStr() {
        return "设置";
    }

    @Override
    public void initView() {
        // The installed version name is shown with a leading "v".
        versionTv.setText("v" + AppUtils.getLocalVersionName(this));
        // Login state is read once in initView, so the button does not change while the screen
        // stays open.
        logoutBt.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.yinsi_tv, R.id.fuwu_tv, R.id.logout_bt})
    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yinsi_tv:
                WebAct.startAct(this, "http://agreements.example/admin/assets/agreement/yszc.html", "隐私协议");
                break;
            case R.id.fuwu_tv:
                WebAct.startAct(this, "http://agreements.example/admin/assets/agreement/about.html", "服务协议");
                break;
            case R.id.logout_bt:
                // 清掉本地用户和登录标记，退出云信，通知“我的”和“开播”页面刷新
                DaoManager.getInstance().logout(this);
                NIMClient.getService(AuthService.class).logout();
                getRxManager().post(MainActivity.MainUserInfo);
                ToastUtil.showToast("已退出登录");
                // The screen closes right after logout, so the hidden-button state never needs a
                // refresh here.
                finish();
                break;
        }
    }
}
