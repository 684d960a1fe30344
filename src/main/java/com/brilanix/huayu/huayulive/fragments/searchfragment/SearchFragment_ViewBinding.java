/*
 * Copies mycyclerview and mswiperefreshlayout out of an inflated layout into a SearchFragment and
 * nulls both on unbind; the ids looked up differ from the other fragments' bindings, so the layout
 * must declare these two.
 */
package com.brilanix.huayu.huayulive.fragments.searchfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

/**
 * Assigns the result list and its pull-to-refresh wrapper into the fragment's fields.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView, naming the field in the
    // message.
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.mswiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mswiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
    target.mswiperefreshlayout = null;
  }
}
