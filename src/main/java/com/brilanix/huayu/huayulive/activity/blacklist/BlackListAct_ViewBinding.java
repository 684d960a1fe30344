/*
 * Assigns BlackListAct's recycler view and swipe-refresh fields from views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole decor
 * view; the two-argument form searches a given root.
 */
package com.brilanix.huayu.huayulive.activity.blacklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class BlackListAct_ViewBinding implements Unbinder {
  private BlackListAct target;

  @UiThread
  public BlackListAct_ViewBinding(BlackListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListAct_ViewBinding(BlackListAct target, View source) {
    this.target = target;

    // Throws if the id is absent or of another type; the quoted text names the field in that error
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListAct target = this.target;
    // Unbinding twice fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefresh = null;
  }
}
