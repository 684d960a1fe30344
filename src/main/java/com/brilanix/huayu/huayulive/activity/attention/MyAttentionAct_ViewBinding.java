/*
 * Connects MyAttentionAct's three view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails if a view is missing or has another type, and it names the field in
 * its message.
 */
package com.brilanix.huayu.huayulive.activity.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class MyAttentionAct_ViewBinding implements Unbinder {
  private MyAttentionAct target;

  @UiThread
  public MyAttentionAct_ViewBinding(MyAttentionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionAct_ViewBinding(MyAttentionAct target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    this.target = null;

    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.tvFans = null;
  }
}
