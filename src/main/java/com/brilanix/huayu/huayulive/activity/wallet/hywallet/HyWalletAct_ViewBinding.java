/*
 * Wires HyWalletAct to its layout. The balance and pay-password labels go into the activity's
 * fields. The recharge, withdraw, detail and pay-password views all send their clicks to
 * ViewClicked through one shared debouncing listener. Those four views are kept in fields so that
 * unbind can detach their listeners, and a second unbind throws.
 */
package com.brilanix.huayu.huayulive.activity.wallet.hywallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class HyWalletAct_ViewBinding implements Unbinder {
    private HyWalletAct target;

    private View viewRecharge;
    private View viewWithdraw;
    private View viewDetail;
    private View viewPaypass;

    @UiThread
    public HyWalletAct_ViewBinding(HyWalletAct target) {
        // Searches from the decor view, which holds the layout only after the activity has set its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HyWalletAct_ViewBinding(final HyWalletAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, so a layout
        // that drops one of these ids fails at bind time.
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.paypassState = Utils.findRequiredViewAsType(source, R.id.paypass_state, "field 'paypassState'", TextView.class);
        // A single debounced listener shared by all four views drops a rapid second tap.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ViewClicked(clicked);
            }
        };
        viewRecharge = Utils.findRequiredView(source, R.id.recharge_bt, "method 'ViewClicked'");
        viewRecharge.setOnClickListener(listener);
        viewWithdraw = Utils.findRequiredView(source, R.id.withdraw_layout, "method 'ViewClicked'");
        viewWithdraw.setOnClickListener(listener);
        viewDetail = Utils.findRequiredView(source, R.id.detail_layout, "method 'ViewClicked'");
        viewDetail.setOnClickListener(listener);
        viewPaypass = Utils.findRequiredView(source, R.id.paypass_layout, "method 'ViewClicked'");
        viewPaypass.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        HyWalletAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing the rest makes any later unbind hit the check
        // above.
        this.target = null;

        target.moneyTv = null;
        target.paypassState = null;

        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewDetail.setOnClickListener(null);
        viewDetail = null;
        viewPaypass.setOnClickListener(null);
        viewPaypass = null;
    }
}
