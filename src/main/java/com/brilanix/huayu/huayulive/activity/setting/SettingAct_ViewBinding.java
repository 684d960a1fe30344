/*
 * ButterKnife binding for SettingAct: it assigns the version and logout fields and routes clicks
 * on the logout, privacy and service views to ViewClicked. unbind clears all of this.
 */
package com.brilanix.huayu.huayulive.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class SettingAct_ViewBinding implements Unbinder {
    private SettingAct target;

    /**
     * The clicked views are kept so unbind can detach their listeners later.
     */
    private View viewYinsi;
    private View viewFuwu;
    private View viewLogout;

    @UiThread
    public SettingAct_ViewBinding(SettingAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAct_ViewBinding(final SettingAct target, View source) {
        this.target = target;

        View view;
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        // The logout view is looked up once and used both for the field and for the click handler.
        view = Utils.findRequiredView(source, R.id.logout_bt, "field 'logoutBt' and method 'ViewClicked'");
        target.logoutBt = Utils.castView(view, R.id.logout_bt, "field 'logoutBt'", TextView.class);
        viewLogout = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap on logout reaches
        // ViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.yinsi_tv, "method 'ViewClicked'");
        viewYinsi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fuwu_tv, "method 'ViewClicked'");
        viewFuwu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingAct target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionTv = null;
        target.logoutBt = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach
        // the finished activity.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewYinsi.setOnClickListener(null);
        viewYinsi = null;
        viewFuwu.setOnClickListener(null);
        viewFuwu = null;
    }
}
