/*
 * Connects AlumbActivity's fields to the views of its layout by id and sends clicks on the share
 * button to onViewClicked; unbind undoes all of it. The one-argument constructor searches the
 * activity's decor view, so it must run after setContentView has put the layout in place.
 */
package com.brilanix.huayu.huayulive.activity.alumbaa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.brilanix.huayu.huayulive.R;

public class AlumbActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is caught.
   */
  private AlumbActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * that field is nulled.
   */
  private View fenxiangView;

  @UiThread
  public AlumbActivity_ViewBinding(AlumbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlumbActivity_ViewBinding(final AlumbActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the id is missing from the layout or the
    // view has another type.
    target.alumbImg = Utils.findRequiredViewAsType(source, R.id.alumb_img, "field 'alumbImg'", ImageView.class);
    target.alumbBackImg = Utils.findRequiredViewAsType(source, R.id.alumb_back_img, "field 'alumbBackImg'", ImageView.class);
    target.albimTitle = Utils.findRequiredViewAsType(source, R.id.albim_title, "field 'albimTitle'", TextView.class);
    target.albimAthur = Utils.findRequiredViewAsType(source, R.id.albim_athur, "field 'albimAthur'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    fenxiangView = view;
    // DebouncingOnClickListener drops repeat clicks that come too quickly, so one quick burst of
    // taps opens one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.alubmTablayout = Utils.findRequiredViewAsType(source, R.id.alubm_tablayout, "field 'alubmTablayout'", SegmentTabLayout.class);
    target.alubmVierpater = Utils.findRequiredViewAsType(source, R.id.alubm_vierpater, "field 'alubmVierpater'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlumbActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alumbImg = null;
    target.alumbBackImg = null;
    target.albimTitle = null;
    target.albimAthur = null;
    target.fenxiang = null;
    target.alubmTablayout = null;
    target.alubmVierpater = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.tvType = null;

    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
  }
}
