/*
 * Butter Knife binding that fills MyRecordingActivity's mycyclerview from the inflated views and
 * clears it again on unbind.
 */
package com.brilanix.huayu.huayulive.activity.myrecding;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class MyRecordingActivity_ViewBinding implements Unbinder {
  private MyRecordingActivity target;

  @UiThread
  public MyRecordingActivity_ViewBinding(MyRecordingActivity target) {
    // Searches the window's decor view, so the content view must be set first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecordingActivity_ViewBinding(MyRecordingActivity target, View source) {
    this.target = target;

    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRecordingActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycyclerview = null;
  }
}
