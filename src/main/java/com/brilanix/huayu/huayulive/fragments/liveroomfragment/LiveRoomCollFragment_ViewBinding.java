/*
 * Binds the layout's recycler and swipe refresh views to LiveRoomCollFragment's fields and clears
 * them on unbind, following the ButterKnife Unbinder contract.
 */
package com.brilanix.huayu.huayulive.fragments.liveroomfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class LiveRoomCollFragment_ViewBinding implements Unbinder {
  private LiveRoomCollFragment target;

  public LiveRoomCollFragment_ViewBinding(LiveRoomCollFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field description is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomCollFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
