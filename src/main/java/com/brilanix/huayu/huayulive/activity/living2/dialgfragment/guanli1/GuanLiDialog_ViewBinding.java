/*
 * Binds GuanLiDialog's views for ButterKnife: the constructor looks up mycyclerview and lin in the
 * inflated view and writes them into the target, and unbind nulls both fields and drops the
 * target. A second unbind throws, because the target is cleared on the first call.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.guanli1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class GuanLiDialog_ViewBinding implements Unbinder {
  private GuanLiDialog target;

  @UiThread
  public GuanLiDialog_ViewBinding(GuanLiDialog target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type.
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanLiDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
    target.lin = null;
  }
}
