/*
 * Wires the recharge screen to its layout. It looks up the grid, the radio group and the two
 * pay-choice images in the given root view, and forwards debounced taps on the pay button to the
 * screen's no-argument click handler. On unbind it clears every bound field and the button
 * listener, and a second unbind throws.
 */
package com.brilanix.huayu.huayulive.activity.wallet.recharge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class RechargeAct_ViewBinding implements Unbinder {
    private RechargeAct target;

    private View view2131296603;

    @UiThread
    public RechargeAct_ViewBinding(RechargeAct target) {
        // Uses the window's decor view as the lookup root, so this constructor needs the
        // activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeAct_ViewBinding(final RechargeAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type, so a
        // broken layout fails here rather than later in initView.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
        target.ZH_Img = Utils.findRequiredViewAsType(source, R.id.zhifu_img, "field 'ZH_Img'", ImageView.class);
        target.Wx_img = Utils.findRequiredViewAsType(source, R.id.weixin_img, "field 'Wx_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.go_pay_button, "method 'ViewClicked'");
        view2131296603 = view;
        // The clicked view is not passed on because the screen's handler takes no arguments;
        // debouncing ignores taps that arrive before the previous one has been handled, which
        // limits duplicate recharge requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeAct target = this.target;
        // The target is cleared before the fields are nulled, so any later unbind call throws
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.radio = null;
        target.ZH_Img = null;
        target.Wx_img = null;

        // Removing the listener drops the pay button's reference back to the activity.
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
    }
}
