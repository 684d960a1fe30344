/*
 * Finds the RecyclerView and SwipeRefreshLayout of a RoomMangerFragment by id under a root view
 * and stores them in its fields. unbind nulls both fields and its target, and it throws
 * IllegalStateException if called a second time.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.setting;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class RoomMangerFragment_ViewBinding implements Unbinder {
  private RoomMangerFragment target;

  @UiThread
  public RoomMangerFragment_ViewBinding(RoomMangerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or of the wrong view type; the quoted field name appears in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoomMangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefresh = null;
  }
}
