/*
 * Binds RecommendFragment's views and click handlers to a layout and undoes that binding. The
 * constructor looks up each view by id, stores it in the fragment's fields and attaches one click
 * listener to each of the three change buttons, all routed to onViewClicked. unbind clears those
 * fields, removes the listeners and can run only once.
 */
package com.brilanix.huayu.huayulive.fragments.recommedFragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.youth.banner.Banner;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * The three views with click listeners are kept here so unbind can detach them; the change_hot
   * view has no fragment field.
   */
  private View view2131296409;

  private View view2131296410;

  private View view2131296411;

  /**
   * Each required lookup throws when the id is missing from the layout or the view has the wrong
   * type, so binding fails at once instead of leaving a null field.
   */
  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.hotRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_recyclerview, "field 'hotRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.change_bt, "field 'changeBt' and method 'onViewClicked'");
    target.changeBt = Utils.castView(view, R.id.change_bt, "field 'changeBt'", TextView.class);
    view2131296409 = view;
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.livingTitle = Utils.findRequiredViewAsType(source, R.id.living_title, "field 'livingTitle'", RelativeLayout.class);
    target.lvingRecommgTitle = Utils.findRequiredViewAsType(source, R.id.lving_recommg_title, "field 'lvingRecommgTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mswiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lvingRecommgHot = Utils.findRequiredViewAsType(source, R.id.lving_recommg_hot, "field 'lvingRecommgHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_hot_new, "field 'changeHotNew' and method 'onViewClicked'");
    target.changeHotNew = Utils.castView(view, R.id.change_hot_new, "field 'changeHotNew'", TextView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotRecyclerviewNew = Utils.findRequiredViewAsType(source, R.id.hot_recyclerview_new, "field 'hotRecyclerviewNew'", RecyclerView.class);
    // change_hot is bound only for its click; onViewClicked switches on the view id to load the
    // next album page.
    view = Utils.findRequiredView(source, R.id.change_hot, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that fails partway still marks the binding as
    // cleared.
    this.target = null;

    target.mrecyclerview = null;
    target.hotRecyclerview = null;
    target.changeBt = null;
    target.livingTitle = null;
    target.lvingRecommgTitle = null;
    target.mSwipeRefreshLayout = null;
    target.banner = null;
    target.lvingRecommgHot = null;
    target.changeHotNew = null;
    target.hotRecyclerviewNew = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
