/*
 * Binds and releases the fragment's five view fields: the constructor looks each one up by id in
 * the given root view and casts it, and unbind sets them all back to null.
 */
package com.brilanix.huayu.huayulive.fragments.elaborate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.ElaborateLinearView;
import com.youth.banner.Banner;

public class ElaborateFragment_ViewBinding implements Unbinder {
  private ElaborateFragment target;

  @UiThread
  public ElaborateFragment_ViewBinding(ElaborateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all five.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.elaborateLinearView = Utils.findRequiredViewAsType(source, R.id.view, "field 'elaborateLinearView'", ElaborateLinearView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElaborateFragment target = this.target;
    // unbind may run once per binding; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.banner = null;
    target.elaborateLinearView = null;
    target.appBarLayout = null;
  }
}
