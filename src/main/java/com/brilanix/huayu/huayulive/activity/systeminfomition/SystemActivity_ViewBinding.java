/*
 * Connects the RecyclerView and SwipeRefreshLayout fields of SystemActivity to the views with ids
 * recyclerview and mswiperefreshlayout. When only the activity is given, the lookup searches its
 * decor view. Both lookups are required, so a layout without either id fails at bind time. unbind
 * clears the target first and then both fields, so a second call throws IllegalStateException.
 */
package com.brilanix.huayu.huayulive.activity.systeminfomition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  @UiThread
  public SystemActivity_ViewBinding(SystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemActivity_ViewBinding(SystemActivity target, View source) {
    this.target = target;

    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.mswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mswiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
    target.mswiperefreshlayout = null;
  }
}
