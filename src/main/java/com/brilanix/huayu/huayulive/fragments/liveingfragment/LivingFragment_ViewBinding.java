/*
 * Connects LivingFragment's annotated fields to views found by ID in the source view, and routes
 * clicks on the bottom image to onViewClicked. unbind reverses this: it clears each field,
 * detaches the click listener and drops the target, so a second call throws.
 */
package com.brilanix.huayu.huayulive.fragments.liveingfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;
import com.youth.banner.Banner;

public class LivingFragment_ViewBinding implements Unbinder {
  private LivingFragment target;

  private View livingButtomView;

  @UiThread
  public LivingFragment_ViewBinding(final LivingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the ID is missing or the view has the
    // wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.living_classicafy, "field 'mrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.living_buttom, "field 'livingButtom' and method 'onViewClicked'");
    target.livingButtom = Utils.castView(view, R.id.living_buttom, "field 'livingButtom'", ImageView.class);
    // The view is kept here so unbind can still remove its click listener after the fragment's
    // field has been cleared.
    livingButtomView = view;
    // The debouncing listener ignores rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingFragment target = this.target;
    // A null target means unbind has already run. Clearing it first makes any later call fail at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.appBarLayout = null;
    target.banner = null;
    target.mrecyclerview = null;
    target.livingButtom = null;
    target.tablayout = null;
    target.myviewpager = null;

    livingButtomView.setOnClickListener(null);
    livingButtomView = null;
  }
}
