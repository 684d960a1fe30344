/*
 * Assigns CapitalDetailAct's RecyclerView and SwipeRefreshLayout fields from views found by id,
 * and nulls them on unbind. Binding must happen before initView uses those fields. The
 * one-argument form reads the window's decor view, so the layout must already be set.
 */
package com.brilanix.huayu.huayulive.activity.wallet.capital_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class CapitalDetailAct_ViewBinding implements Unbinder {
  private CapitalDetailAct target;

  @UiThread
  public CapitalDetailAct_ViewBinding(CapitalDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalDetailAct_ViewBinding(CapitalDetailAct target, View source) {
    this.target = target;

    // Throws if either id is missing or names a view of an unexpected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalDetailAct target = this.target;
    // Guards against a double unbind, because the first call releases the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefresh = null;
  }
}
