/*
 * Binds the dialog's mrecyclerview field to the R.id.mrecyclerview view, which must exist in the
 * source view, and sets the field to null again on unbind. The stored target is cleared by the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
  }
}
