/*
 * Copies the list and its refresh wrapper out of an inflated layout into a MediaFragment and nulls
 * them on unbind, so the fragment must not touch either field after that.
 */
package com.brilanix.huayu.huayulive.fragments.mediafragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

/**
 * Assigns the list and its pull-to-refresh wrapper into the fragment's fields.
 */
public class MediaFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that the bindings are gone.
   */
  private MediaFragment target;

  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // A missing id or a view that is not a SwipeRefreshLayout fails here with an exception naming
    // swipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MediaFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
