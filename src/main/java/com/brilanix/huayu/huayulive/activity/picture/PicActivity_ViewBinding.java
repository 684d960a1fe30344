/*
 * Connects PicActivity's mViewPager field to the R.id.viewPager view, and clears it again on
 * unbind.
 */
package com.brilanix.huayu.huayulive.activity.picture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.weigth.PhotoViewPager;

public class PicActivity_ViewBinding implements Unbinder {
  private PicActivity target;

  public PicActivity_ViewBinding(PicActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PicActivity_ViewBinding(PicActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is missing or is not a PhotoViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", PhotoViewPager.class);
  }

  @Override
  public void unbind() {
    PicActivity target = this.target;
    // unbind may run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
