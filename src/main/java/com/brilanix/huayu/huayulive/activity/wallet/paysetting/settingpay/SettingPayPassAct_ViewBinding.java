/*
 * Wires the payment-password screen to its layout. It looks up the two password fields and the
 * confirm button in the given root view and forwards debounced button clicks to the screen's click
 * handler. On unbind it clears those references and the listener, and unbind may be called only
 * once.
 */
package com.brilanix.huayu.huayulive.activity.wallet.paysetting.settingpay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class SettingPayPassAct_ViewBinding implements Unbinder {
    private SettingPayPassAct target;

    private View view2131296381;

    @UiThread
    public SettingPayPassAct_ViewBinding(SettingPayPassAct target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPayPassAct_ViewBinding(final SettingPayPassAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change shows up at bind time.
        target.edt_pass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edt_pass'", EditText.class);
        target.edtRepass = Utils.findRequiredViewAsType(source, R.id.edt_repass, "field 'edtRepass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bun_sure, "method 'ViewClicked'");
        view2131296381 = view;
        // The debouncing listener ignores taps that arrive before the previous one has been
        // handled, which limits double submits of the password.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingPayPassAct target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_pass = null;
        target.edtRepass = null;

        // Removing the listener drops the button's reference back to the activity.
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
    }
}
