/*
 * Connects UserInfoAct's view fields and tap handling to the inflated layout, in the ButterKnife
 * style. The constructor looks up five required views by id and stores them in the activity's
 * fields. It then attaches debouncing click listeners to four views, all routed to ViewClick,
 * which tells them apart by view id. unbind undoes this by clearing the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.brilanix.huayu.huayulive.activity.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class UserInfoAct_ViewBinding implements Unbinder {
    private UserInfoAct target;

    /**
     * Kept so unbind can detach each listener.
     */
    private View viewTvSure;
    private View viewUserHeadLayout;
    private View viewUserSexLayout;
    private View viewUserAddressLayout;

    public UserInfoAct_ViewBinding(UserInfoAct target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the
        // field from the description string.
        target.name_edt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'name_edt'", EditText.class);
        target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
        target.adress_tv = Utils.findRequiredViewAsType(source, R.id.adress_tv, "field 'adress_tv'", TextView.class);
        target.sing_edt = Utils.findRequiredViewAsType(source, R.id.sing_edt, "field 'sing_edt'", EditText.class);
        target.head_icon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'head_icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.userheadlayout, "method 'ViewClick'");
        viewUserHeadLayout = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not, for
        // example, submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.useraddresslayout, "method 'ViewClick'");
        viewUserAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.usersexlayout, "method 'ViewClick'");
        viewUserSexLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'ViewClick'");
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoAct target = this.target;
        // Clearing target first makes a second unbind throw rather than run again silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name_edt = null;
        target.sex_tv = null;
        target.adress_tv = null;
        target.sing_edt = null;
        target.head_icon = null;

        viewUserHeadLayout.setOnClickListener(null);
        viewUserHeadLayout = null;
        viewUserAddressLayout.setOnClickListener(null);
        viewUserAddressLayout = null;
        viewUserSexLayout.setOnClickListener(null);
        viewUserSexLayout = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
