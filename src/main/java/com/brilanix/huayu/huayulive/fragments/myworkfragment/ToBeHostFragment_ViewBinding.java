/*
 * Binds views found under the source view to the view fields of ToBeHostFragment, and passes
 * clicks on btn_tobehost to ViewCliked. unbind clears the listener and the fields, and it works
 * only once for each binding.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class ToBeHostFragment_ViewBinding implements Unbinder {
  private ToBeHostFragment target;

  /**
   * The button is kept here so unbind can remove its click listener.
   */
  private View btnTobehostView;

  public ToBeHostFragment_ViewBinding(final ToBeHostFragment target, View source) {
    this.target = target;

    View view;
   // A required lookup throws when the id is missing or the view has a different type, so a layout
   // without these ids fails at bind time.
   target.rvMainBoard = Utils.findRequiredViewAsType(source, R.id.rv_main_board, "field 'rvMainBoard'", RecyclerView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tobehost, "method 'ViewCliked'");
    btnTobehostView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewCliked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToBeHostFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainBoard = null;
    target.tvAnchor = null;

    btnTobehostView.setOnClickListener(null);
    btnTobehostView = null;
  }
}
