/*
 * ButterKnife view binding for GiftBangBaseFragment: the constructor looks up the list and swipe
 * layout by id in the given root view and writes them into the fragment's fields, failing if
 * either is absent or of the wrong type. unbind nulls both fields and may be called only once per
 * binding.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftbang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class GiftBangBaseFragment_ViewBinding implements Unbinder {
  private GiftBangBaseFragment target;

  @UiThread
  public GiftBangBaseFragment_ViewBinding(GiftBangBaseFragment target, View source) {
    this.target = target;

    target.mCyclerview = Utils.findRequiredViewAsType(source, R.id.m_cyclerview, "field 'mCyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBangBaseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCyclerview = null;
    target.mSwipeRefreshLayout = null;
  }
}
