/*
 * Binds the fragment's four view fields from the inflated layout and wires the xieshuoshuo view's
 * click to onViewClicked through a debouncing listener. unbind nulls those fields and removes the
 * listener. It throws on a second call because the first call already cleared target.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fragment's field has been
   * nulled.
   */
  private View view7f0903ca;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.mswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mswiperefreshlayout'", SwipeRefreshLayout.class);
    // A single lookup serves both the field and the click listener, so this view must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.xieshuoshuo, "field 'xieshuoshuo' and method 'onViewClicked'");
    target.xieshuoshuo = Utils.castView(view, R.id.xieshuoshuo, "field 'xieshuoshuo'", RelativeLayout.class);
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.shuoshuolin = Utils.findRequiredViewAsType(source, R.id.shuoshuolin, "field 'shuoshuolin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // target doubles as the bound/unbound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
    target.mswiperefreshlayout = null;
    target.xieshuoshuo = null;
    target.shuoshuolin = null;

    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
