/*
 * Looks up the RecyclerView and SwipeRefreshLayout by id, assigns them to the activity's fields,
 * and clears those fields again on unbind.
 */
package com.brilanix.huayu.huayulive.activity.liveroomlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class LiveRoomListActivity_ViewBinding implements Unbinder {
  private LiveRoomListActivity target;

  public LiveRoomListActivity_ViewBinding(LiveRoomListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomListActivity_ViewBinding(LiveRoomListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mswiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomListActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mswiperefreshlayout = null;
  }
}
