/*
 * Binds the four views of SearchDymicFragment from its layout and later releases them. The
 * constructor assigns each field through findRequiredViewAsType, which fails when a view id is
 * missing or the view has a different type. unbind clears the fields so that the fragment holds no
 * views after unbinding.
 */
package com.brilanix.huayu.huayulive.fragments.searchfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class SearchDymicFragment_ViewBinding implements Unbinder {
  private SearchDymicFragment target;

  @UiThread
  public SearchDymicFragment_ViewBinding(SearchDymicFragment target, View source) {
    this.target = target;

    target.xieshuoshuo = Utils.findRequiredViewAsType(source, R.id.xieshuoshuo, "field 'xieshuoshuo'", RelativeLayout.class);
    target.shuoshuolin = Utils.findRequiredViewAsType(source, R.id.shuoshuolin, "field 'shuoshuolin'", LinearLayout.class);
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.mswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mswiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDymicFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xieshuoshuo = null;
    target.shuoshuolin = null;
    target.mycyclerview = null;
    target.mswiperefreshlayout = null;
  }
}
