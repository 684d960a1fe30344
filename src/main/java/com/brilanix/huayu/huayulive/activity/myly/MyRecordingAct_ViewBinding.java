/*
 * Binds MyRecordingAct's recyclerView and swiperefresh fields to the R.id.recyclerview and
 * R.id.swiperefresh views in the activity's decor view, failing if either is missing; unbind sets
 * both fields back to null.
 */
package com.brilanix.huayu.huayulive.activity.myly;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class MyRecordingAct_ViewBinding implements Unbinder {
  private MyRecordingAct target;

  public MyRecordingAct_ViewBinding(MyRecordingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecordingAct_ViewBinding(MyRecordingAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRecordingAct target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefresh = null;
  }
}
