/*
 * Looks up the three views LiteraryWorks needs by id, stores them in its fields, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.brilanix.huayu.huayulive.activity.literaryworks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class LiteraryWorks_ViewBinding implements Unbinder {
  private LiteraryWorks target;

  @UiThread
  public LiteraryWorks_ViewBinding(LiteraryWorks target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiteraryWorks_ViewBinding(LiteraryWorks target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw, naming the field in the
    // message.
    target.shuoshuolin = Utils.findRequiredViewAsType(source, R.id.shuoshuolin, "field 'shuoshuolin'", LinearLayout.class);
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.mswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mswiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiteraryWorks target = this.target;
    // Clearing the target first makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shuoshuolin = null;
    target.mycyclerview = null;
    target.mswiperefreshlayout = null;
  }
}
