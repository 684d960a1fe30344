/*
 * Looks up BangFragment's list and refresh views by id when ButterKnife.bind creates this binding,
 * and nulls them on unbind. A second unbind throws because target is already null by then.
 */
package com.brilanix.huayu.huayulive.fragments.bang;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class BangFragment_ViewBinding implements Unbinder {
  private BangFragment target;

  public BangFragment_ViewBinding(BangFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // a different type.
    target.mCyclerview = Utils.findRequiredViewAsType(source, R.id.m_cyclerview, "field 'mCyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCyclerview = null;
    target.mSwipeRefreshLayout = null;
  }
}
