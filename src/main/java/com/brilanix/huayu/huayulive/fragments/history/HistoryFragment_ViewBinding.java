/*
 * Fills the history fragment's tab strip and pager from the view it is given, and sets both back
 * to null on unbind.
 */
package com.brilanix.huayu.huayulive.fragments.history;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;

/**
 * Assigns the tab strip and the pager of the history screen into the fragment's fields.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Unlike the activity bindings, there is no window to fall back on. The caller passes the
   * fragment's own root view, and both ids must be found in it.
   */
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
