/*
 * Wires AliPay_Fragment to its layout: the constructor looks up each view in source, stores it in
 * the fragment's matching field, and routes clicks on the withdraw and explain views to
 * ViewClicked. unbind reverses this once by clearing those fields and detaching both listeners,
 * and it must not be called twice.
 */
package com.brilanix.huayu.huayulive.fragments.withdrawfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.EdtMoneny;

public class AliPay_Fragment_ViewBinding implements Unbinder {
  private AliPay_Fragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; view2131296549 plays the
   * same role for the explain view.
   */
  private View view2131297215;

  private View view2131296549;

  public AliPay_Fragment_ViewBinding(final AliPay_Fragment target, View source) {
    this.target = target;

    View view;
    target.withdraw_moneny = Utils.findRequiredViewAsType(source, R.id.withdraw_moneny, "field 'withdraw_moneny'", EdtMoneny.class);
    target.ali_number = Utils.findRequiredViewAsType(source, R.id.ali_number, "field 'ali_number'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.edt_pass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edt_pass'", EditText.class);
    target.tv_moneny = Utils.findRequiredViewAsType(source, R.id.tv_moneny, "field 'tv_moneny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'ViewClicked'");
    view2131297215 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap on
    // withdraw reaches ViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain, "method 'ViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliPay_Fragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdraw_moneny = null;
    target.ali_number = null;
    target.name = null;
    target.edt_pass = null;
    target.tv_moneny = null;

    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
