/*
 * ButterKnife binding that fills the pager and tab layout fields of MyCollectionAct and clears
 * them again in unbind.
 */
package com.brilanix.huayu.huayulive.activity.mycollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;

public class MyCollectionAct_ViewBinding implements Unbinder {
  private MyCollectionAct target;

  @UiThread
  public MyCollectionAct_ViewBinding(MyCollectionAct target) {
    // Looks views up from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionAct_ViewBinding(MyCollectionAct target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAct target = this.target;
    // A second unbind throws instead of doing nothing; the fields are set to null so the views are
    // not kept through the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
