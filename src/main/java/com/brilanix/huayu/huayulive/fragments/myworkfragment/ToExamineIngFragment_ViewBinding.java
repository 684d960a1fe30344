/*
 * Binds the button, grid and tvAnchor views under the source view to the fields of
 * ToExamineIngFragment, without click listeners. unbind sets the fields back to null, and it can
 * run only once for each binding.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class ToExamineIngFragment_ViewBinding implements Unbinder {
  private ToExamineIngFragment target;

  public ToExamineIngFragment_ViewBinding(ToExamineIngFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type.
    target.btn_tobehost = Utils.findRequiredViewAsType(source, R.id.btn_tobehost, "field 'btn_tobehost'", Button.class);
    target.rvMainBoard = Utils.findRequiredViewAsType(source, R.id.rv_main_board, "field 'rvMainBoard'", RecyclerView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
  }

  @Override
  public void unbind() {
    ToExamineIngFragment target = this.target;
    // target is set to null after the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_tobehost = null;
    target.rvMainBoard = null;
    target.tvAnchor = null;
  }
}
