/*
 * Puts the activity's list and its pull-to-refresh wrapper into its fields from the window, and
 * sets both back to null on unbind. A second unbind throws, because target is cleared by the
 * first.
 */
package com.brilanix.huayu.huayulive.activity.elaborate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

/**
 * Binds the album list and its pull-to-refresh wrapper, and clears them again on unbind.
 */
public class ElaborateAct_ViewBinding implements Unbinder {
  private ElaborateAct target;

  @UiThread
  public ElaborateAct_ViewBinding(ElaborateAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElaborateAct_ViewBinding(ElaborateAct target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout lacks the id or holds another view type. The id
    // here is recyclerView, spelt unlike the recyclerview used by the pay-method and programme
    // screens.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElaborateAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
