/*
 * Assigns WithDrawAct's view pager and tab strip fields from views found by id, and nulls them
 * again on unbind. The one-argument constructor searches the activity's decor view, so the content
 * view must already be set.
 */
package com.brilanix.huayu.huayulive.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;

public class WithDrawAct_ViewBinding implements Unbinder {
  private WithDrawAct target;

  @UiThread
  public WithDrawAct_ViewBinding(WithDrawAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAct_ViewBinding(WithDrawAct target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, rather than leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAct target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
