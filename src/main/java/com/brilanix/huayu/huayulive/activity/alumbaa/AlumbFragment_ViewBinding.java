/*
 * Finds the album intro's two text views in the inflated layout and assigns them to the fragment's
 * fields, then sets those fields back to null on unbind.
 */
package com.brilanix.huayu.huayulive.activity.alumbaa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class AlumbFragment_ViewBinding implements Unbinder {
  private AlumbFragment target;

  @UiThread
  public AlumbFragment_ViewBinding(AlumbFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a TextView, so a broken
    // layout fails at bind time and not later.
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlumbFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTv = null;
    target.contentTv = null;
  }
}
