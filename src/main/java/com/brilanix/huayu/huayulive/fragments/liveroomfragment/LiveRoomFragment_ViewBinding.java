/*
 * Copies two views out of an inflated layout into a LiveRoomFragment's fields and later nulls them
 * again; the constructor and unbind must name the same fields.
 */
package com.brilanix.huayu.huayulive.fragments.liveroomfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

/**
 * Assigns the room grid and its pull-to-refresh wrapper into the fragment's fields.
 */
public class LiveRoomFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private LiveRoomFragment target;

  public LiveRoomFragment_ViewBinding(LiveRoomFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or it is not a RecyclerView; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
