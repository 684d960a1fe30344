/*
 * Fills HouseManageMentAct's recyclerView and swiperefresh fields from the layout and clears them
 * in unbind. A lookup fails with an error naming the field if the ID is missing or the view has
 * the wrong type, and a second unbind throws IllegalStateException.
 */
package com.brilanix.huayu.huayulive.activity.housemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class HouseManageMentAct_ViewBinding implements Unbinder {
  private HouseManageMentAct target;

  @UiThread
  public HouseManageMentAct_ViewBinding(HouseManageMentAct target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseManageMentAct_ViewBinding(HouseManageMentAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseManageMentAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefresh = null;
  }
}
