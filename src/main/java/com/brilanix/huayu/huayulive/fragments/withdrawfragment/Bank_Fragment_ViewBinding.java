/*
 * Wires Bank_Fragment to its layout: the constructor looks up each view in source, including the
 * card_name label, stores it in the fragment's matching field, and routes clicks on the withdraw
 * and explain views to ViewClicked. unbind reverses this once by clearing the fields and detaching
 * both listeners, and a second call throws.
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

public class Bank_Fragment_ViewBinding implements Unbinder {
  private Bank_Fragment target;

  /**
   * Holds the withdraw view so unbind can detach its listener; view2131296549 does the same for
   * the explain view.
   */
  private View view2131297215;

  private View view2131296549;

  public Bank_Fragment_ViewBinding(final Bank_Fragment target, View source) {
    this.target = target;

    View view;
    target.edtmenony = Utils.findRequiredViewAsType(source, R.id.edtmenony, "field 'edtmenony'", EdtMoneny.class);
    target.card_edt = Utils.findRequiredViewAsType(source, R.id.card_edt, "field 'card_edt'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.edt_pass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edt_pass'", EditText.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.tv_moneny = Utils.findRequiredViewAsType(source, R.id.tv_moneny, "field 'tv_moneny'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'ViewClicked'");
    view2131297215 = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap does not start two withdrawals.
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
    Bank_Fragment target = this.target;
    // target is cleared first, so any later unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtmenony = null;
    target.card_edt = null;
    target.name = null;
    target.edt_pass = null;
    target.card_name = null;
    target.tv_moneny = null;

    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
  }
}
