/*
 * Binds SearchLiveRoomFragment's RecyclerView and SwipeRefreshLayout fields by id from a root
 * view, and sets them back to null on unbind.
 */
package com.brilanix.huayu.huayulive.fragments.searchfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class SearchLiveRoomFragment_ViewBinding implements Unbinder {
  private SearchLiveRoomFragment target;

  @UiThread
  public SearchLiveRoomFragment_ViewBinding(SearchLiveRoomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted field
    // name is used in that error message.
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.mswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mswiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLiveRoomFragment target = this.target;
    // A second unbind throws; clearing target first drops this binding's reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
    target.mswiperefreshlayout = null;
  }
}
