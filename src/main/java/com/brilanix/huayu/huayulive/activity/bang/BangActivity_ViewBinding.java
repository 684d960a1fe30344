/*
 * Assigns BangActivity's tab bar and view pager fields from views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the activity's whole decor view; the
 * two-argument form searches a given root.
 */
package com.brilanix.huayu.huayulive.activity.bang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;

public class BangActivity_ViewBinding implements Unbinder {
  private BangActivity target;

  @UiThread
  public BangActivity_ViewBinding(BangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangActivity_ViewBinding(BangActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or has another type; the string names the field in that error
    // message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpaper, "field 'myviewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.myviewpager = null;
  }
}
