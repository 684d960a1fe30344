/*
 * Butter Knife binding that fills MyProjectAct's recyclerView and swipeRefreshLayout from the
 * inflated layout and clears them again on unbind.
 */
package com.brilanix.huayu.huayulive.activity.myproject;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class MyProjectAct_ViewBinding implements Unbinder {
  private MyProjectAct target;

  @UiThread
  public MyProjectAct_ViewBinding(MyProjectAct target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectAct_ViewBinding(MyProjectAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and names the field
    // in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyProjectAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
